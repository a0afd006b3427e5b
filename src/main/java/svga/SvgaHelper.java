/*
 * Sets the decode target of a Glide request to SVGAVideoEntity or SVGADrawable, using one shared
 * RequestOptions for each. The caller must already hold a RequestBuilder of the matching type.
 */
package svga;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Glide 的 SVGA 请求类型：只设解码目标类型，由 AppRequestManager 调用。
 */
public final class SvgaHelper {
    /**
     * lock() blocks later changes to these static options, so the same instance can be applied to
     * every request.
     */
    private static final RequestOptions DECODE_TYPE_SVGA = RequestOptions.decodeTypeOf(SVGAVideoEntity.class).lock();
    private static final RequestOptions DECODE_TYPE_SVGA_DRAWABLE = RequestOptions.decodeTypeOf(SVGADrawable.class).lock();

    private SvgaHelper() {
    }

    @NonNull
    public static RequestBuilder<SVGAVideoEntity> asSvga(RequestBuilder<SVGAVideoEntity> requestBuilder) {
        return requestBuilder.apply(DECODE_TYPE_SVGA);
    }

    @NonNull
    public static RequestBuilder<SVGADrawable> asSvgaDrawable(RequestBuilder<SVGADrawable> requestBuilder) {
        return requestBuilder.apply(DECODE_TYPE_SVGA_DRAWABLE);
    }
}
