// Stand-in for AndroidPicker WheelView's TextProvider (io.github.gzu-liyujiang:WheelView, not served)
package com.github.gzuliyujiang.wheelview.contract;

public interface TextProvider {
    String provideText();
}
