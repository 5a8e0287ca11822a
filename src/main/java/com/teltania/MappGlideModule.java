/*
 * Registers the app-level Glide module; it overrides nothing, so Glide defaults apply.
 */
package com.teltania;

import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public class MappGlideModule extends AppGlideModule {
}
