/*
 * Reads a named file from the app's external "download_file" directory and returns its whole
 * content as uppercase hex, two characters per byte. If an IOException occurs, the stack trace is
 * printed and "" is returned. The directory comes from MyApp.context, not from the Context
 * argument.
 */
package com.qualetro.home.bleset.util;

import android.content.Context;

import com.qualetro.home.MyApp;
import com.qualetro.home.util.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class LcndUtil {
    private static final String TAG = "LcndUtil";

    /**
     * 读取 download_file 目录下的文件，返回其十六进制字符串
     */
    public static String getBin(Context c,String fileName) {
        c.getResources().getAssets();
        String buff = "";
        try {
            // getExternalFilesDir points to app-specific external storage, so this needs no
            // storage permission.
            File externalFile = MyApp.context.getExternalFilesDir("download_file");
            File file = new File(externalFile, fileName);

            LogUtil.e(TAG, "getBin: " + file.getAbsolutePath());
            InputStream in = new FileInputStream(new File(file.getAbsolutePath()));
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    in, StandardCharsets.UTF_8));

            // The buffer is sized from available() and filled by a single read call. The hex
            // length logged below is twice the byte count.
            int size = in.available();////取得数据的大小
            byte[] buffer = new byte[size];               //准备一个空的缓存，准备装数据
            in.read(buffer);//读取数据
            buff = HexString.bytesToHex(buffer);
            LogUtil.e(TAG, "getBin: --" + size);
            LogUtil.e(TAG, "getBin: --" + buff.length());
            // Closing the reader also closes the FileInputStream it wraps.
            bf.close();
            in.close();            //读完流要关闭
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buff;
    }
}
