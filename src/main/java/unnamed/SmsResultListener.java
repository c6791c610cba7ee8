package unnamed;

/**
 * Told the outcome of each SmsSender send: 1 sent, 2 to 7 the kind of failure.
 */
public interface SmsResultListener {

    /**
     * result is 1 on success; any other value is a failure.
     */
    void onSmsResult(int result);
}
