package unnamed;

/**
 * A jet's stats at an upgrade level, and the coins that level costs. Level 1 is the jet as bought;
 * each level adds one attack, and one speed and one defense every second level. Defense stops at
 * 9, since a collision takes 10 - defense.
 */
public class UpgradeData {

    /** Speed, attack and defense of jets 1 to 3 at level 1. */
    private static final int[][] BASE = {{4, 4, 0}, {5, 4, 3}, {5, 5, 4}};
    private static final int MAX_DEFENSE = 9;
    private static final int POINTS_PER_LEVEL = 1000;

    private int level;
    private int speed;
    private int attack;
    private int defense;

    public UpgradeData(int jet, int level) {
        getStatsInformation(jet, level);
    }

    /**
     * jet is 1 to 3; a jet not yet chosen (0) reads as jet 1.
     */
    public void getStatsInformation(int jet, int level) {
        // A jet of 1 or less reads as jet 1; a jet above 3 throws.
        int[] base = BASE[jet > 1 ? jet - 1 : 0];
        this.level = level;
        // Integer halving: jet 1 at level 4 has speed 4 + 1 = 5 and attack 4 + 3 = 7.
        speed = base[0] + (level - 1) / 2;
        attack = base[1] + (level - 1);
        // Jet 3 at level 13 would reach 4 + 6 = 10 and is held to 9.
        defense = Math.min(MAX_DEFENSE, base[2] + (level - 1) / 2);
    }

    public int getSpeed() {
        return speed;
    }

    public int getAttack() {
        return attack;
    }

    public int getdefense() {
        return defense;
    }

    public int getLevel() {
        return level;
    }

    /**
     * The coins that the level loaded costs.
     */
    public int getPoint() {
        // Level 2 costs 2000 coins.
        return level * POINTS_PER_LEVEL;
    }
}
