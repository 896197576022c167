package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The initial-value lambdas of the remote-music server editor's saveable fields (R8 merged them,
 * the kind picks one): each makes a fresh state holding the field's empty or default text.
 */
public final class StateInitializer implements Function0 {
    public final byte kind;

    public StateInitializer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 19:
                // API version: the default of a new server (see CommonUtils.buildServerConfig).
                return StateFactory.mutableStateOf("1.16.1");
            case 23:
                // Server type: a new server starts as WebDAV.
                return StateFactory.mutableStateOf(SourceType.WebDAV.name());
            case 27:
                // HTTPS: off for a new server (the flag buildServerConfig reads as its secure state).
                return StateFactory.mutableStateOf(Boolean.FALSE);
            default:
                // Name, host, port, user, password, path, share and domain start empty.
                return StateFactory.mutableStateOf("");
        }
    }
}
