package com.bririrex.app.ui.util.filter;

import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Base of the named photo looks: one colour grade per filter, done in the fragment shader as
 * saturation, a per-channel gain and lift, and a vignette.
 */
public class GRToneFilter extends GPUImageFilter {
    private static final String SHADER = "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "void main() {\n"
            + "  lowp vec4 c = texture2D(inputImageTexture, textureCoordinate);\n"
            + "  lowp float l = dot(c.rgb, vec3(0.299, 0.587, 0.114));\n"
            + "  lowp vec3 s = mix(vec3(l), c.rgb, %1$.3f);\n"
            + "  s = clamp(s * vec3(%2$.3f, %3$.3f, %4$.3f) + vec3(%5$.3f, %6$.3f, %7$.3f), 0.0, 1.0);\n"
            + "  highp float d = distance(textureCoordinate, vec2(0.5));\n"
            + "  s *= 1.0 - %8$.3f * smoothstep(0.3, 0.8, d);\n"
            + "  gl_FragColor = vec4(s, c.a);\n"
            + "}";

    /**
     * @param saturation 1 keeps the colours, 0 is grey
     * @param gain       red, green, blue multipliers
     * @param lift       red, green, blue offsets
     * @param vignette   darkening of the corners, 0 to 1
     */
    protected GRToneFilter(float saturation, float[] gain, float[] lift, float vignette) {
        super(NO_FILTER_VERTEX_SHADER, String.format(Locale.US, SHADER, saturation, gain[0], gain[1], gain[2],
                lift[0], lift[1], lift[2], vignette));
    }
}
