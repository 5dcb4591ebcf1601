/*
 * Base poolable holding an X/Y offset that recycle zeroes; its pools hold up to ten instances, and
 * draw does nothing here.
 */
package app.particle.core;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public class SimplePoolable implements Poolable {


    public float offsetX;
    public float offsetY;

    @Override
    public int getMaxPoolSize() {
        return 10;
    }

    @Override
    public void recycle() {
        offsetX = 0;
        offsetY = 0;
    }

    public void draw(@NonNull Canvas canvas) {

    }
}
