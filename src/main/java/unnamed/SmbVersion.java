/*
 * Lists protocol dialects in ascending order. isAtLeast compares ordinals, so
 * SMB302.isAtLeast(SMB210) is true, and any new constant must keep this order.
 */
package unnamed;

public enum SmbVersion {
    SMB1,
    SMB202(514),
    SMB210(528),
    SMB300(768),
    SMB302(770),
    SMB311(785);
    
    public final int wireCode;
    public final boolean hasWireCode;

    /**
     * SMB1 is the only constant without a wire code: -1, with hasWireCode false.
     */
    private SmbVersion() {
        this.hasWireCode = false;
        this.wireCode = -1;
    }

    public final boolean isAtLeast(SmbVersion smbVersion) {
        return ordinal() >= smbVersion.ordinal();
    }

    private SmbVersion(int wireCode) {
        this.hasWireCode = true;
        this.wireCode = wireCode;
    }
}
