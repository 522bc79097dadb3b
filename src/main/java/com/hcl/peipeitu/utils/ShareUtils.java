/*
 * Opens ShareSDK's one-key share screen for one platform with a title, text, link and picture. The
 * picture is an asset that copyAssetAndWrite copies into the app's cache directory, and its cached
 * path is set only when that copy succeeds, so a failed copy still shares, just without a picture.
 * The short overloads use fixed promotional text and link with share.jpg; the long one takes every
 * field from the caller, using url for both the title link and the shared link and text as the
 * comment.
 */
package com.hcl.peipeitu.utils;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 分享工具类
 */
public class ShareUtils {

    public static void showShare(Context context, String platform) {
        showShare(context, platform, null);
    }

    public static void showShare(Context context, String platform, PlatformActionListener platformActionListener) {
        String imagePath = "";
        // imagePath stays empty on a failed copy, which the notEmpty check below uses to skip
        // setting the picture.
        if (copyAssetAndWrite(context, "share.jpg")) {
            imagePath = new File(context.getCacheDir(), "share.jpg").getAbsolutePath();
        }

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 指定分享平台
        oks.setPlatform(platform);
        //指定标题
        oks.setTitle("注册即送588元好礼");
        oks.setTitleUrl("http://www.app-share.example/home/m_fx.html");
        // 设置分享内容
        oks.setText("找教育培训机构，就上培培兔APP");
        // 设置分享图片
        if (StringUtil.notEmpty(imagePath)) {
            oks.setImagePath(imagePath);
        }
        // 设置分享出来的链接
        oks.setUrl("http://www.app-share.example/home/m_fx.html");
        // 设置评论
        oks.setComment("找教育培训机构，就上培培兔APP");
        //设置回调监听
        oks.setCallback(platformActionListener);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * imagePath names an asset, not a file; the same name is used for the copy under the cache
     * directory.
     */
    public static void showShare(Context context, String platform, PlatformActionListener platformActionListener,
                                 String title, String text, String url, String imagePath) {
        String cachedImagePath = "";
        if (copyAssetAndWrite(context, imagePath)) {
            cachedImagePath = new File(context.getCacheDir(), imagePath).getAbsolutePath();
        }

        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 指定分享平台
        oks.setPlatform(platform);
        //指定标题
        oks.setTitle(title);
        oks.setTitleUrl(url); // 分享的网址
        // 设置分享内容
        oks.setText(text);
        // 设置分享图片
        if (StringUtil.notEmpty(cachedImagePath)) {
            oks.setImagePath(cachedImagePath);
        }
        // 设置分享出来的链接
        oks.setUrl(url);
        // 设置评论
        oks.setComment(text);
        //设置回调监听
        oks.setCallback(platformActionListener);
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Returns true at once when the cache file already holds more than 10 bytes, treating it as
     * copied before; otherwise it creates the file and streams the asset in 1024-byte chunks. It
     * returns false if the file cannot be created or any I/O step fails.
     */
    private static boolean copyAssetAndWrite(Context context, String fileName) {
        try {
            File cacheDir = context.getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File outFile = new File(cacheDir, fileName);
            if (!outFile.exists()) {
                if (!outFile.createNewFile()) {
                    return false;
                }
            } else {
                // A file of 10 bytes or less, such as an empty one left by createNewFile, is
                // copied again.
                if (outFile.length() > 10) {//表示已经写入一次
                    return true;
                }
            }
            // try-with-resources closes both streams even when the copy throws.
            try (InputStream is = context.getAssets().open(fileName);
                 FileOutputStream fos = new FileOutputStream(outFile)) {
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
                fos.flush();
            } catch (IOException e) {
                // A partial copy is removed, so that the next share copies the asset again.
                outFile.delete();
                // Rethrown to the outer catch, which prints the trace and makes the method return
                // false.
                throw e;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
