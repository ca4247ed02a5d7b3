package com.lanretor.video;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的应用模块: Glide's annotation processor generates {@code GlideApp} (used by HomeFragment) from it.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
