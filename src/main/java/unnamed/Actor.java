package unnamed;

/**
 * One line of a briefing: who says it (the portrait's image path) and what is said.
 */
public class Actor {

    private String name;
    private String message;

    /**
     * Both values are stored as given; null is not checked.
     */
    public Actor(String name, String message) {
        this.name = name;
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }
}
