/*
 * Glide app module that sends GlideUrl loads through OkHttp.
 */
package com.weldeza.image.loader;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;

import android.content.Context;

import java.io.InputStream;

/**
 * Glide应用模块，注册自定义模型到InputStream的加载工厂
 */
public final class ImageAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Replace, unlike append, removes Glide's own GlideUrl-to-InputStream loaders, so
        // OkHttpUrlLoader becomes the only loader for network URLs.
        registry.replace(GlideUrl.class, InputStream.class,
                new com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader.Factory());
    }

}
