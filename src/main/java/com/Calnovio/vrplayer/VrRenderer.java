/*
 * Renders a spherical video. The constructor builds a unit sphere mesh once; onSurfaceCreated
 * compiles the shaders and creates the texture, SurfaceTexture and Surface; each onDrawFrame
 * latches the newest video frame and draws the sphere through a projection set by scale and a view
 * set by angleX and angleY. Player and Surface are joined in attachSurface, which both
 * setMediaPlayer and onSurfaceCreated run on the UI thread, so whichever comes second makes the
 * link. Gesture and seek bar code write the volatile fields on the UI thread while the GL thread
 * reads them.
 */
package com.Calnovio.vrplayer;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the video on the inside of a sphere seen from its centre. The player draws into a
 * Surface over a SurfaceTexture, whose external OES texture the fragment shader samples. The
 * player is only touched on the UI thread.
 */
public class VrRenderer implements GLSurfaceView.Renderer {
    /**
     * The sphere has 32 bands of latitude and 64 segments of longitude; the strips hold STACKS *
     * (SLICES + 1) * 2 = 32 * 65 * 2 = 4160 vertices of 20 bytes each.
     */
    private static final int STACKS = 32;
    private static final int SLICES = 64;
    // Each vertex is x, y, z, u, v
    private static final int STRIDE = 5 * 4;

    /**
     * Places each sphere point with the combined matrix and passes its texture coordinate through
     * the SurfaceTexture's transform, which can flip or crop the frame for the device.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMvp;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "attribute vec4 aPosition;\n"
            + "attribute vec4 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_Position = uMvp * aPosition;\n"
            + "    vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
            + "}\n";

    /**
     * A SurfaceTexture's texture can only be read through a samplerExternalOES, which needs this
     * extension; a plain sampler2D cannot bind to it.
     */
    private static final String FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "uniform samplerExternalOES uTexture;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(uTexture, vTexCoord);\n"
            + "}\n";

    /** The zoom, 0.5 to 1.0: the field of view narrows from 90 to 45 degrees as it grows. */
    public volatile float scale = 0.75f;
    /** Where the viewer looks, in degrees: around the vertical axis, and up or down. */
    public volatile float angleX;
    /**
     * drag keeps angleY within -90 to 90; angleX is not clamped, and since a rotation repeats
     * every 360 degrees any value works.
     */
    public volatile float angleY;

    private final Activity activity;
    private final RendererCallback callback;
    /**
     * They start as the sizes passed in and are replaced in onSurfaceChanged; drag divides by
     * width, so it must be above zero.
     */
    private volatile int width;
    private volatile int height;

    /**
     * mediaPlayer is set and read on the UI thread only, and surfaceTexture is used only on the GL
     * thread.
     */
    private MediaPlayer mediaPlayer;
    private SurfaceTexture surfaceTexture;
    /**
     * Written on the GL thread and read by attachSurface on the UI thread, hence volatile.
     */
    private volatile Surface surface;

    /**
     * A direct buffer in native byte order, as GL needs for client-side vertex arrays; its
     * contents are written only in the constructor.
     */
    private final FloatBuffer vertices;
    private int program;
    private int textureId;
    /**
     * Scratch matrices reused every frame so that drawing allocates nothing; only the GL thread
     * touches them.
     */
    private final float[] texMatrix = new float[16];
    private final float[] projection = new float[16];
    private final float[] view = new float[16];
    private final float[] mvp = new float[16];

    VrRenderer(Activity activity, int width, int height, RendererCallback callback) {
        this.activity = activity;
        this.width = width;
        this.height = height;
        this.callback = callback;

        // A unit sphere as STACKS triangle strips from top to bottom, each between two rings
        vertices = ByteBuffer.allocateDirect(STACKS * (SLICES + 1) * 2 * STRIDE)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Size check: each stack writes 65 * 2 vertices of 20 bytes, which is 2600 bytes, and 32
        // stacks make 83200 bytes, exactly the size allocated, so put cannot overflow.
        for (int i = 0; i < STACKS; i++) {
            for (int j = 0; j <= SLICES; j++) {
                // Alternating the upper and lower ring at each slice gives the zigzag order a
                // triangle strip needs; slice SLICES repeats slice 0's position with u = 1, so the
                // seam closes without wrapping the texture.
                putVertex(i, j);
                putVertex(i + 1, j);
            }
        }
    }

    private void putVertex(int stack, int slice) {
        // theta runs from 0 at the top pole to pi at the bottom, and phi goes once around.
        // Example: stack 16, slice 16 gives theta = pi/2 and phi = pi/2, so the point is about (0,
        // 0, 1) with texture (0.25, 0.5).
        double theta = Math.PI * stack / STACKS;
        double phi = 2 * Math.PI * slice / SLICES;
        vertices.put((float) (Math.sin(theta) * Math.cos(phi)));
        // y is the vertical axis, so the poles lie straight above and below the viewer.
        vertices.put((float) Math.cos(theta));
        vertices.put((float) (Math.sin(theta) * Math.sin(phi)));
        // Texture v runs bottom to top, so the top ring takes the top of the frame
        vertices.put((float) slice / SLICES);
        vertices.put(1f - (float) stack / STACKS);
    }

    /**
     * Prepares the player, which starts once prepared and then has the activity show its
     * duration. Called on the UI thread.
     */
    void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        // The listener is set before prepareAsync, so even a fast preparation runs it: playback
        // starts and the current angles go to the activity.
        mediaPlayer.setOnPreparedListener(player -> {
            player.start();
            callback.onUpdate(angleX, angleY);
        });
        // If the GL surface already exists, this links the player to it now; otherwise
        // onSurfaceCreated does it later.
        attachSurface();

        try {
            // prepareAsync returns at once; preparation goes on in the background and then runs
            // the listener above.
            mediaPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            // No data source could be set, so there is nothing to play
        }
    }

    /** Turns the view by a drag in pixels: the width of the screen is 90 degrees. */
    void drag(float distanceX, float distanceY) {
        // Example: on a 1080-pixel-wide view, a 540-pixel drag turns 45 degrees. Vertical drags
        // are also divided by width, so both axes move the same number of degrees per pixel.
        angleX += distanceX * 90f / width;
        // Clamping to plus or minus 90 stops the view at straight up or straight down instead of
        // tipping over the pole.
        angleY = Math.max(-90f, Math.min(90f, angleY + distanceY * 90f / width));
    }

    private void attachSurface() {
        // Needs both the player and the Surface, so the call that comes second makes the link; a
        // new Surface made after a context loss is attached again the same way.
        if (mediaPlayer != null && surface != null)
            mediaPlayer.setSurface(surface);
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        // Runs on the GL thread at first start and again each time the EGL context is recreated,
        // so every GL object is created here.
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);

        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        // External OES textures cannot use mipmaps, so linear filtering is set for both minifying
        // and magnifying.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

        // A new GL context (after a pause) needs a new texture, and so a new Surface
        if (surfaceTexture != null)
            surfaceTexture.release();
        // The old SurfaceTexture is released just above because its texture died with the old
        // context. Frames the player writes into the new Surface become readable in the texture
        // after updateTexImage.
        surfaceTexture = new SurfaceTexture(textureId);
        surface = new Surface(surfaceTexture);
        // The player is only touched on the UI thread, so attaching is posted there and not done
        // on the GL thread.
        activity.runOnUiThread(this::attachSurface);
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        // Kept for the aspect ratio in onDrawFrame and for the pixel-to-degree scale in drag.
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // Latches the newest decoded frame into the texture, on the GL thread where the context is
        // current; getTransformMatrix must follow, because the matrix belongs to the frame just
        // latched.
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(texMatrix);

        // The field of view is 45 / scale: scale 0.5 gives 90 degrees, 0.75 gives 60 and 1.0 gives
        // 45. The near and far planes, 0.1 and 10, enclose the unit sphere around the eye at the
        // origin.
        Matrix.perspectiveM(projection, 0, 45f / scale, (float) width / height, 0.1f, 10f);
        // view becomes Rx(angleY) times Ry(angleX), so a point is first turned by the heading and
        // then tilted, which keeps up and down relative to the current heading without roll.
        Matrix.setRotateM(view, 0, angleY, 1f, 0f, 0f);
        Matrix.rotateM(view, 0, angleX, 0f, 1f, 0f);
        // There is no model matrix: the sphere is fixed and the camera sits at its centre, so mvp
        // is projection times view.
        Matrix.multiplyMM(mvp, 0, projection, 0, view, 0);

        GLES20.glUseProgram(program);
        // Locations are looked up by name every frame; the names must match the shader sources
        // above.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMvp"), 1, false, mvp, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);

        int position = GLES20.glGetAttribLocation(program, "aPosition");
        // One interleaved buffer feeds both attributes: position 0 starts at x for aPosition,
        // position 3 starts at u for aTexCoord, and the 20-byte stride steps each to the next
        // vertex.
        vertices.position(0);
        GLES20.glVertexAttribPointer(position, 3, GLES20.GL_FLOAT, false, STRIDE, vertices);
        GLES20.glEnableVertexAttribArray(position);

        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        vertices.position(3);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, STRIDE, vertices);
        GLES20.glEnableVertexAttribArray(texCoord);

        // One draw per stack: stack i starts at vertex i * 130 and takes 130 vertices, so the rows
        // are not joined into one strip with extra triangles between them.
        for (int i = 0; i < STACKS; i++)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, i * (SLICES + 1) * 2, (SLICES + 1) * 2);
    }

    /**
     * Compiles one stage and returns its handle for glAttachShader.
     */
    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
