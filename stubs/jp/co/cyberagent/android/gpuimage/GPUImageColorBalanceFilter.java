// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage, not served by Maven Central as 1.x): the colour balance filter (GL only, so it leaves the image as is here).
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBalanceFilter extends GPUImageFilter {
}
