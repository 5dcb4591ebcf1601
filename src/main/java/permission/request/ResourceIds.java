package permission.request;

import com.weldeza.stepcount.R;

/* Resource ids that PermissionRequester uses. */
public final class ResourceIds {
    public static final int toastMessage = R.string.permission_settings_hint_permreq;
}
