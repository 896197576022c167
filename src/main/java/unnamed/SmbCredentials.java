package unnamed;

import jcifs.smb.NtlmPasswordAuthenticator;

/** jcifs-ng's NtlmPasswordAuthenticator, built from user, password and domain (null = none). */
public final class SmbCredentials extends NtlmPasswordAuthenticator {
    public SmbCredentials(String user, String password, String domain) {
        super(domain, user, password);
    }
}
