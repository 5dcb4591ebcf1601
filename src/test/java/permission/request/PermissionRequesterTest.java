/*
 * Checks that with showRationale set, request() on an application context hands the requested
 * permissions to the target's @RationaleCallback method, here a package-private method of a
 * package-private nested class.
 */
package permission.request;

import static org.junit.Assert.assertArrayEquals;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import permission.request.callback.RationaleCallback;

/** A request whose target takes the answers through annotated methods. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {

    static class Page {
        String[] rationale;

        @RationaleCallback
        void explain(String[] permissions) {
            rationale = permissions;
        }
    }

    @Test
    public void aRationaleFirstRequestReachesAPlainTargetsRationaleMethod() {
        Page page = new Page();
        String[] camera = {Manifest.permission.CAMERA};
        PermissionRequester requester = PermissionRequester.create(RuntimeEnvironment.getApplication())
                .setTarget(page).setPermissions(camera);
        // Set directly to force the rationale branch; the assertion expects the very array that
        // was requested.
        requester.showRationale = true;

        requester.request();

        assertArrayEquals(camera, page.rationale);
    }
}
