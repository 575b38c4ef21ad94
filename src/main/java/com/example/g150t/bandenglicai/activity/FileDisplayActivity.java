/*
 * Shows a local file or a file at a URL in a SuperFileView. start puts the path into the intent as
 * a serializable extra, and initView stores it, registers the path listener and calls show;
 * showFile then runs from that listener. A path containing "http" is downloaded to external
 * storage under bdlc/download. Its file name is the MD5 of the URL plus the URL's extension, and a
 * non-empty file with that name is reused instead of downloading again. A failed download deletes
 * the cache file and shows a network toast.
 */
package com.example.g150t.bandenglicai.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.g150t.bandenglicai.R;
import com.example.g150t.bandenglicai.api.UrlLoader;
import com.example.g150t.bandenglicai.view.SuperFileView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FileDisplayActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.mSuperFileView)
    SuperFileView mSuperFileView;
    /**
     * Holds the local path or URL taken from the intent; showFile reads it whenever the view asks
     * for a file.
     */
    private String filePath;
    private String tag = "FileDisplayActivity";

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    private String getFilePath() {
        return filePath;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_display);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mSuperFileView = findViewById(R.id.mSuperFileView);

        // The listener is registered before show() is called, so showFile is reached only through
        // this callback.
        mSuperFileView.setOnGetFilePathListener(new SuperFileView.OnGetFilePathListener() {
            @Override
            public void onGetFilePath(SuperFileView fileView) {
                showFile(fileView);
            }
        });

        // The path is read as a Serializable because start stores it in a bundle with
        // putSerializable under the same key.
        String path = (String) getIntent().getSerializableExtra("path");
        if (!TextUtils.isEmpty(path)) {
            setFilePath(path);
        }

        mSuperFileView.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSuperFileView != null) {
            // Tells the file view to stop displaying when the activity is destroyed.
            mSuperFileView.onStopDisplay();
        }
    }

    private void showFile(SuperFileView fileView) {
        if (getFilePath().contains("http")) {
            downloadAndShow(getFilePath(), fileView);
        } else {
            fileView.displayFile(new File(getFilePath()));
        }
    }

    /**
     * path:加载网络或者本地文件  赋值-->String
     *
     * @param context
     * @param path
     */
    public static void start(Context context, String path) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        Bundle bundle = new Bundle();
        // The "path" key must match the one read in initView.
        bundle.putSerializable("path", path);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void downloadAndShow(final String path, final SuperFileView fileView) {

        // A non-empty cached file is shown as it is; a missing or empty one is downloaded again.
        File fileCache = getCacheFile(path);
        if (fileCache.exists() && fileCache.length() > 0) {
            fileView.displayFile(fileCache);
        } else {
            //下载
            UrlLoader.load(path, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    InputStream is = null;
                    // The response is copied in chunks of up to 2048 bytes; len holds how many
                    // bytes each read actually returned.
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        // save file
                        ResponseBody body = response.body();
                        is = body.byteStream();
                        long total = body.contentLength();
                        long sum = 0;
                        // The directory is created before the file, because createNewFile below
                        // fails when its parent folder does not exist.
                        File dir = getDownloadDir(path);
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File file = getCacheFile(path);
                        if(!file.exists()){
                            file.createNewFile();
                        }

                        // Opening the stream without append empties any existing file first, so an
                        // earlier leftover is overwritten.
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            int progress = (int) (sum * 1.0f / total * 100);
                        }
                        fos.flush();
                        fileView.displayFile(file);
                    } catch (Exception e) {
                        // No file is displayed, and a partly written file is removed so it is not
                        // later taken for the cached one.
                        Log.d(tag, "文件下载异常 = " + e.toString());
                        getCacheFile(path).delete();
                        ToastUtils.showShort("请检查网络！");
                    } finally {
                        try {
                            if (is != null) is.close();
                        } catch (IOException e) {
                        }
                        try {
                            if (fos != null) fos.close();
                        } catch (IOException e) {
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // 下载失败

                    Log.d(tag, "文件下载失败");
                    ToastUtils.showShort("请检查网络！");

                    // This runs only when no non-empty cached copy existed, so it removes an empty
                    // file left with that name.
                    File file = getCacheFile(path);
                    if (file.exists()){
                        Log.d(tag, "删除下载失败文件");
                        file.delete();
                    }

                }
            });

        }

    }

    private File getDownloadDir(String path) {
        // Returns the same folder for every path; it must agree with the folder used in
        // getCacheFile.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/bdlc/download/");
    }

    private File getCacheFile(String path) {
        // The name depends only on the URL, so repeated opens of the same URL find the same cached
        // file.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/bdlc/download/" + getCacheFileName(path));
        Log.d(tag, "缓存文件 = " + file.toString());
        return file;

    }

    private String getCacheFileName(String url) {
        return EncryptUtils.encryptMD5ToString(url) + "." + getFileExtension(url);
    }

    private String getFileExtension(String url) {
        String extension = "";
        if (!TextUtils.isEmpty(url)) {
            // The extension is the text after the last dot of the last path segment. "a.pdf" gives
            // "pdf", and a last segment with no dot gives "".
            int index = url.lastIndexOf('.');
            if (index > url.lastIndexOf('/')) {
                extension = url.substring(index + 1);
            }
        }
        return extension;
    }
}
