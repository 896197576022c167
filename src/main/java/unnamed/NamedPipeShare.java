/*
 * SMB file object for a named pipe. The constructor rejects any locator that is not IPC with
 * MalformedURLException, then sets the locator type to 16, the same value getShareType returns.
 */
package unnamed;

import java.net.MalformedURLException;

public final class NamedPipeShare extends SmbFileBase {

    public final int pipeId;

    public NamedPipeShare(SmbContext context, String name) throws MalformedURLException {
        super(context, name);
        pipeId = 27198979;
        fileContext.getClass();
        if (!locator.isIpc()) {
            throw new MalformedURLException("Named pipes are only valid on IPC$");
        }
        locator.type = 16;
    }

    @Override
    public final int getShareType() {
        return 16;
    }

    @Override
    public final void applyCreateOptions(CreateRequest request, CreateResponse response) {
        request.accessFlags |= 0x16;
        response.extended = true;
    }
    
}
