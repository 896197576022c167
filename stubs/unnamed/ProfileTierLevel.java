// Stand-in for media3's NalUnitUtil (a copy the program carries), written for this program: an H.265 profile_tier_level.
package unnamed;

public final class ProfileTierLevel {
    public final int profileSpace;
    public final boolean tierFlag;
    public final int profileIdc;
    public final int compatibilityFlags;
    public final int[] constraintBytes;
    public final int levelIdc;

    public ProfileTierLevel(int profileSpace, boolean tierFlag, int profileIdc, int compatibilityFlags,
            int[] constraintBytes, int levelIdc) {
        this.profileSpace = profileSpace;
        this.tierFlag = tierFlag;
        this.profileIdc = profileIdc;
        this.compatibilityFlags = compatibilityFlags;
        this.constraintBytes = constraintBytes;
        this.levelIdc = levelIdc;
    }
}
