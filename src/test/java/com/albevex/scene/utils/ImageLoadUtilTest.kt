/*
 * Writes patterned PNG files into a temporary folder, loads them through ImageLoadUtil into a 100
 * x 100 ImageView, and checks the pixels of the bitmap Glide finally shows. The checks cover the
 * circle crop, the centre crop with rounded corners, the blur, and the fallback drawables for a
 * file that does not exist. NATIVE graphics mode makes setPixel, PNG compression and decoding
 * produce real pixels. loaded() keeps draining the main looper while Glide decodes on its own
 * threads. Glide.tearDown after each test drops the Glide singleton, so caches and executors do
 * not carry over into the next test.
 */
package com.albevex.scene.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.albevex.scene.R
import com.bumptech.glide.Glide
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Glide loads of a picture written to a file, through ImageLoadUtil and the widget transformations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageLoadUtilTest {
    /**
     * The folder and the PNGs written into it are deleted after each test.
     */
    @get:Rule val dir = TemporaryFolder()

    @After fun tearDown() = Glide.tearDown()

    /**
     * Every picture is 64 pixels wide, and its colour depends only on x, so paint draws vertical
     * stripes; the file path is returned because ImageLoadUtil takes a path string.
     */
    private fun picture(name: String, height: Int = 64, paint: (x: Int) -> Int): String {
        val bitmap = Bitmap.createBitmap(64, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until 64) for (y in 0 until height) bitmap.setPixel(x, y, paint(x))
        val file = dir.newFile("$name.png")
        // PNG is lossless and ignores the quality value, so the file keeps the painted colours
        // exactly.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun imageView(): ImageView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ImageView(activity)
        // The fixed 100 x 100 layout params give Glide a target size, because Glide holds a
        // request until its view has a size.
        activity.setContentView(FrameLayout(activity).apply { addView(view, ViewGroup.LayoutParams(100, 100)) })
        return view
    }

    /** Runs the main looper until Glide replaces what the view shows now (its placeholder). */
    private fun loaded(view: ImageView): Bitmap {
        val before = view.drawable
        // A wall-clock limit of 20 s, because decoding runs on Glide's threads, which the
        // Robolectric looper does not drive.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val now = view.drawable
            // Copied into ARGB_8888 so pixel reads and sameAs comparisons use one fixed config,
            // whatever config Glide's bitmap had.
            if (now !== before && now is BitmapDrawable) return now.bitmap.copy(Bitmap.Config.ARGB_8888, false)
            Thread.sleep(20)
        }
        fail("Glide did not deliver")
        // fail() is typed as returning normally, so this throw gives the function a value on every
        // path.
        throw AssertionError()
    }

    private fun alpha(b: Bitmap, x: Int, y: Int) = Color.alpha(b.getPixel(x, y))

    @Test
    fun displayCircleShowsThePictureCroppedRound() {
        val view = imageView()
        ImageLoadUtil.displayCircle(view, picture("red") { Color.RED })
        val shown = loaded(view)
        // (1, 1) lies outside the circle inscribed in the square, while the top middle (w/2, 1)
        // lies just inside it and stays opaque.
        assertEquals(0, alpha(shown, 1, 1))
        assertEquals(0, alpha(shown, shown.width - 2, shown.height - 2))
        assertEquals(Color.RED, shown.getPixel(shown.width / 2, shown.height / 2))
        assertEquals(255, alpha(shown, shown.width / 2, 1))
    }

    @Test
    fun roundCornersBlurAndErrorImage() {
        var view = imageView()
        // A wide picture is cropped to the 100 x 100 view from its centre, then rounded.
        ImageLoadUtil.showImgWithAroundTop(view, picture("blue", 32) { if (it in 16..47) Color.BLUE else Color.RED }, 8)
        var shown = loaded(view)
        assertEquals(100 to 100, shown.width to shown.height)
        // Loose bounds, because filtering while scaling can blend the edge column slightly.
        assertTrue(shown.getPixel(2, 50).let { Color.blue(it) > 200 && Color.red(it) < 50 })
        assertEquals(0, alpha(shown, 0, 0))
        assertEquals(0, alpha(shown, shown.width - 1, shown.height - 1))
        assertEquals(255, alpha(shown, shown.width / 2, 0))
        assertEquals(Color.BLUE, shown.getPixel(50, 50))

        // Black left half, white right half: the blur turns the sharp edge into a ramp.
        view = imageView()
        ImageLoadUtil.loadBlurImage(view, picture("edge") { if (it < 32) Color.BLACK else Color.WHITE })
        shown = loaded(view)
        val row = (0 until shown.width).map { Color.red(shown.getPixel(it, shown.height / 2)) }
        assertEquals(0, row.first())
        assertEquals(255, row.last())
        // Equal to its own sorted copy means the red channel never falls from left to right.
        assertEquals(row.sorted(), row)
        // At least four mid-grey values show that the edge was spread out; the row is the failure
        // message so the values show up when it fails.
        assertTrue(row.toString(), row.count { it in 20..235 } >= 4)

        // A missing file ends on the default avatar, or on ic_user for a header.
        view = imageView()
        // A path that does not exist makes the load fail, so the view ends on the icon_avatar_def
        // error image.
        ImageLoadUtil.showImgWithDefault(view, dir.root.path + "/missing.png")
        shown = loaded(view)
        val avatar = (view.context.getDrawable(R.mipmap.icon_avatar_def) as BitmapDrawable).bitmap
        // sameAs needs equal size, config and pixels, so the resource bitmap is copied to
        // ARGB_8888 as well.
        assertTrue(shown.sameAs(avatar.copy(Bitmap.Config.ARGB_8888, false)))
        view = imageView()
        ImageLoadUtil.showImgWithHeader(view, dir.root.path + "/missing.png")
        assertTrue(loaded(view).sameAs((view.context.getDrawable(R.mipmap.ic_user) as BitmapDrawable).bitmap.copy(Bitmap.Config.ARGB_8888, false)))
    }
}
