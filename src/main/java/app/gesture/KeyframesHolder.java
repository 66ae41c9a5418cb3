package app.gesture;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * pathKeyframes and intKeyframes run parallel to keyframeData: index i in each comes from
 * keyframeData.get(i).
 */
public class KeyframesHolder {

    public final List<KeyframeData> keyframeData;
    public final List<KeyframeAnimation<ShapeData, Path>> pathKeyframes;
    public final List<KeyframeAnimation<Integer, Integer>> intKeyframes;

    public KeyframesHolder(List<KeyframeData> keyframeData) {
        this.keyframeData = keyframeData;
        // Both lists are filled only in this constructor. Later changes to keyframeData, which is
        // stored by reference, do not reach them.
        this.pathKeyframes = new ArrayList<>(keyframeData.size());
        this.intKeyframes = new ArrayList<>(keyframeData.size());


        for (int i = 0; i < keyframeData.size(); i++) {
            pathKeyframes.add(keyframeData.get(i).shapeData.createPath());
            intKeyframes.add(keyframeData.get(i).intData.createKeyframe());


        }
    }

    public List<KeyframeAnimation<Integer, Integer>> getIntKeyframes() {
        return intKeyframes;
    }
}
