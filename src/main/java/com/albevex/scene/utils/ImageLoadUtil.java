/*
 * Loads images into ImageViews through Glide, with each static method pairing a source with fixed
 * placeholder, error, crop and rounding choices. Most methods build a RequestOptions, pass it
 * through Glide.with(...).load(path).apply(...), and let Glide set the result on the view.
 * showImgWithDefaultRadius8 and showImgWithCorner instead load a Bitmap and round it themselves
 * inside a BitmapImageViewTarget. Each request follows the lifecycle of the context given to
 * Glide.with, which is the view's own context everywhere except loadRound8dpPic.
 */
package com.albevex.scene.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.albevex.scene.R;
import com.albevex.scene.widget.BlurTransformation;
import com.albevex.scene.widget.GlideCircleTransform;
import com.albevex.scene.widget.GlideRoundTransform;

/**
 * <p>图片加载工具类</p>
 */
public class ImageLoadUtil {

    /**
     * Created lazily on the first getInstance call and never replaced afterward; every method is
     * static, so the instance carries no state.
     */
    private static ImageLoadUtil instance;

    private ImageLoadUtil() {
    }

    public static ImageLoadUtil getInstance() {
        if (instance == null) {
            instance = new ImageLoadUtil();
        }
        return instance;
    }

    /**
     * 显示imageview
     *
     * @param imageView
     */
    public static void showImgWithDefault(final ImageView imageView, final Object path) {
        // placeholder, error and fitCenter change options in place, since a RequestOptions made
        // with new is mutable, so the discarded return values still reach apply.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_avatar_def).fitCenter();
        options.error(R.mipmap.icon_avatar_def).fitCenter();
        // Loading into the same ImageView again replaces any earlier request Glide had for that
        // view.
        Glide.with(imageView.getContext()).load(path).apply(options).into(imageView);
    }

    /**
     * 显示四个边都是圆角
     * @param imageView
     * @param path
     * @param dp
     */
    public static void showImgWithAroundTop(ImageView imageView,Object path,int dp){
        // dp goes to GlideRoundTransform as is, with no conversion here; showImgWithAroundTopNew
        // has the same body.
        RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform( dp));
        options.placeholder(R.mipmap.icon_avatar_def);
        options.error(R.mipmap.icon_avatar_def);
        Glide.with(imageView.getContext()).load(path).apply(options).into(imageView);

    }

    /**
     * 显示banner
     *
     * @param imageView
     */
    public static void showImgWithDefaultBanner(final ImageView imageView, final Object path) {
        // The scale type is set on the view itself, so it is in effect before the load completes
        // and stays after it.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RequestOptions options = new RequestOptions();
        // DiskCacheStrategy.NONE skips the disk cache, so each load fetches from the source again;
        // the empty options add nothing.
        Glide.with(imageView.getContext()).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).apply(options).into(imageView);

    }

    /**
     * 显示头像
     *
     * @param imageView
     * @param path
     */
    public static void showImgWithDefaultHeader(final ImageView imageView, final Object path) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_user);
        options.error(R.mipmap.ic_user);
        // The second apply merges the circle crop into options and keeps the ic_user fallbacks,
        // which are shown uncropped; showImgWithHeader has the identical body.
        Glide.with(imageView.getContext()).load(path).apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * 显示头像
     *
     * @param imageView
     * @param path
     */
    public static void showImgWithHeader(final ImageView imageView, final Object path) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_user);
        options.error(R.mipmap.ic_user);
        Glide.with(imageView.getContext()).load(path).apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    /**
     * 显示头像
     *
     * @param imageView
     * @param path
     */
    public static void showImgWithDefaultOtherHeader(final ImageView imageView, final Object path) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_user);
        options.error(R.mipmap.ic_user);
        // Uses the same ic_user fallbacks as the header methods but no circle crop, so the image
        // keeps its own shape.
        Glide.with(imageView.getContext()).load(path).apply(options).into(imageView);
    }

    public static void showImgWithDefaultOther(final ImageView imageView, final Object path) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_avatar_def).fitCenter();
        options.error(R.mipmap.icon_avatar_def).fitCenter();
        // Same body as showImgWithDefault.
        Glide.with(imageView.getContext()).load(path).apply(options).into(imageView);
    }

    /**
     * 显示头像
     *
     * @param imageView
     * @param path
     */
    public static void showImgWithBlueHeader(final ImageView imageView, final Object path) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_avatar_def);
        options.error(R.mipmap.icon_avatar_def);
        // Uses the icon_avatar_def fallbacks, with no transformation or explicit scaling option.
        Glide.with(imageView.getContext()).load(path).apply(options).into(imageView);
    }

    public static void showImgWithDefault8(final ImageView imageView, final Object path) {
        // Center-crop variant of the rounded bitmap load.
        showImgWithDefaultRadius8(imageView, path, true);
    }

    public static void showImgWithDefaultRadius8(final ImageView imageView, final Object path, boolean isCenterCrop) {
        RequestOptions options = new RequestOptions();
        // centerCrop and fitCenter mutate options and return it, so requestOptions is the same
        // object either way.
        RequestOptions requestOptions = isCenterCrop ? options.centerCrop() : options.fitCenter();
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(path)
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Any exception while building the drawable is printed and swallowed;
                        // setImageDrawable is then skipped, so the view keeps what it had.
                        try {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                            // setCornerRadius takes pixels, so the corner is 8 px regardless of
                            // screen density.
                            circularBitmapDrawable.setCornerRadius(8f);
                            imageView.setImageDrawable(circularBitmapDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void showImgWithDefault8Local(final ImageView imageView, final Object path) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_avatar_def);
        RequestOptions.circleCropTransform();
        // RoundedCorners takes a pixel radius, so 26 is in pixels; no error drawable is set for
        // this load.
        options.transforms(new RoundedCorners(26));
        Glide.with(imageView.getContext()).load(path).apply(options).into(imageView);
    }

    public static void showImgWithCorner(final ImageView imageView, final Object path, final int radius) {
        RequestOptions options = new RequestOptions().centerCrop();
        options.placeholder(R.mipmap.icon_avatar_def);
        options.error(R.mipmap.icon_avatar_def);
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(path)
                .apply(options)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        try {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                            // Unlike the fixed 8f above, radius is passed through
                            // DisplayUtils.INSTANCE.dp2px first. The rounding happens only here,
                            // for loaded bitmaps, so the placeholder and error drawables appear
                            // unrounded.
                            circularBitmapDrawable.setCornerRadius(DisplayUtils.INSTANCE.dp2px(imageView.getContext(), radius));
                            imageView.setImageDrawable(circularBitmapDrawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void displayCircle(final ImageView imageView, final String imageUrl) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_user);
        options.error(R.mipmap.ic_user);
        // GlideCircleTransform shapes the image; displayCircleProduct repeats this body exactly.
        options.transform(new GlideCircleTransform());
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    public static void displayCircleProduct(final ImageView imageView, final String imageUrl) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.ic_user);
        options.error(R.mipmap.ic_user);
        options.transform(new GlideCircleTransform());
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }


    /**
     * 加载图片
     */
    public static void loadRound8dpPic(@Nullable Context context, @Nullable Object path, @NonNull ImageView targetIv) {
        // A null context returns before any request is made, leaving targetIv untouched.
        if (context == null) return;
        RoundedCorners roundedCorners = new RoundedCorners(DisplayUtils.INSTANCE.dp2px(context, 8f));
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bitmap and land on its visible edges.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), roundedCorners);

        // android.R.color.white fills the view while loading; DiskCacheStrategy.ALL keeps both the
        // fetched data and the cropped, rounded result on disk.
        Glide.with(context).load(path)
            .placeholder(android.R.color.white)
            .apply(options)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(targetIv);
    }

    /**
     * The int imageUrl is loaded as an Android resource id.
     */
    public static void displayGif(final ImageView imageView, final int imageUrl) {
        // skipMemoryCache(false) keeps memory caching on, which is also Glide's default.
        RequestOptions options = new RequestOptions().skipMemoryCache(false);

        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(options)
                .listener(new RequestListener() {
                    // Both callbacks return false, so Glide still puts the result or the error on
                    // the view itself.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void loadBlurImage(final ImageView iv, final String url) {
        // bitmapTransform makes BlurTransformation the only transformation, so no crop option
        // applies.
        RequestOptions options = RequestOptions
                .bitmapTransform(new BlurTransformation(iv.getContext()));
        Glide.with(iv.getContext()).load(url).apply(options).into(iv);
    }

    /**
     * 显示四个边都是圆角
     * @param imageView
     * @param path
     * @param dp
     */
    public static void showImgWithAroundTopNew(ImageView imageView,Object path,int dp){
        // Identical to showImgWithAroundTop.
        RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform( dp));
        options.placeholder(R.mipmap.icon_avatar_def);
        options.error(R.mipmap.icon_avatar_def);
        Glide.with(imageView.getContext()).load(path).apply(options).into(imageView);

    }

    /**
     * MultiTransformation runs the blur first and then applies GlideRoundTransform(radius) to the
     * blurred bitmap.
     */
    public static void loadBlurImage(ImageView imageView, Object path, int radius) {
        MultiTransformation transformation = new MultiTransformation(new BlurTransformation(imageView.getContext()), new GlideRoundTransform(radius));
        RequestOptions options = RequestOptions
                .bitmapTransform(transformation);
        Glide.with(imageView.getContext()).load(path)
                .apply(options).into(imageView);
    }
}
