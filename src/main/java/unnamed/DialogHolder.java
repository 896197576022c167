package unnamed;

/**
 * A shown dialog or sheet whose state TaskCoroutine case 1 reads: while it is not 1, the flag that
 * keeps it shown is cleared.
 */
public interface DialogHolder {
    int getState();
}
