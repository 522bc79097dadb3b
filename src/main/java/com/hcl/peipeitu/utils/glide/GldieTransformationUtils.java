package com.hcl.peipeitu.utils.glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hcl.peipeitu.utils.SizeUtil;

/**
 * Glide 图片变换
 */
public class GldieTransformationUtils {

    /**
     * 居中裁剪
     */
    public static RequestOptions getCenterCrops() {
        return new RequestOptions().centerCrop();
    }

    /**
     * 居中裁剪 + 4dp 圆角
     */
    public static RequestOptions getRoundedCorners() {
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(SizeUtil.dp2px(4)));
    }

    /**
     * 完整显示
     */
    public static RequestOptions getFitCenter() {
        return new RequestOptions().fitCenter();
    }
}
