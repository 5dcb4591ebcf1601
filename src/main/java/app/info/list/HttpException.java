// Row that holds the personal info manifest URL; type 5 makes the adapter build it with StorageServices.
package app.info.list;

import feature.me.core.ui.list.ItemData;

public final class HttpException implements ItemData {
    public final String url;

    public HttpException(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public int getType() {
        return 5;
    }
}
