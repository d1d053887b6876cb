package work;

/**
 * Stands in for the library job that R8 merged into RingtoneCopyTask's other mode (not an app
 * role): a job whose state goes to 3 while it processes its input and to 4 when it is done.
 */
public abstract class StagedJob {
    public int state;
    public Object input;

    public abstract void process(Object input);
}
