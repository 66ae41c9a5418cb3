/*
 * Builds, for each Lottie mask, one path animation from its mask path and one integer animation
 * from its opacity, keeping the three lists index-aligned so entry i in each refers to the same
 * mask.
 */
package app.gesture;

import android.graphics.Path;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.Mask;
import com.airbnb.lottie.model.content.ShapeData;

import java.util.ArrayList;
import java.util.List;

public class KeyframesHolder {

    public final List<Mask> keyframeData;
    public final List<BaseKeyframeAnimation<ShapeData, Path>> pathKeyframes;
    public final List<BaseKeyframeAnimation<Integer, Integer>> intKeyframes;

    public KeyframesHolder(List<Mask> keyframeData) {
        this.keyframeData = keyframeData;
        // Both lists are pre-sized to the mask count; an empty mask list gives two empty lists.
        this.pathKeyframes = new ArrayList<>(keyframeData.size());
        this.intKeyframes = new ArrayList<>(keyframeData.size());


        for (int i = 0; i < keyframeData.size(); i++) {
            pathKeyframes.add(keyframeData.get(i).getMaskPath().createAnimation());
            intKeyframes.add(keyframeData.get(i).getOpacity().createAnimation());


        }
    }

    public List<BaseKeyframeAnimation<Integer, Integer>> getIntKeyframes() {
        return intKeyframes;
    }
}
