/*
 * Shows a single picture whose URL comes from the "url" extra. From this screen the user can share
 * an invite link or save a screenshot to the gallery. Glide loads the picture into image. When the
 * loaded drawable is bitmap-backed, the listener keeps its bitmap, which later serves as the share
 * thumbnail. share opens the share board only after that bitmap exists, and the board's callback
 * builds the link at click time. save crops a screenshot of the window with activityShot and
 * inserts it into MediaStore.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.Utils;

public class DailyPrintDetailActivity extends BaseActivity {
    ImageView image;
    RelativeLayout father_layout;
    private Context context = this;
    /**
     * getStringExtra returns null when the "url" extra is missing, so this starts as an empty
     * string but can end up null.
     */
    private String url = "";
    private String codeUrl = "";
    /**
     * Set only when Glide hands back a GlideBitmapDrawable. Until then it is null, and share does
     * nothing.
     */
    private Bitmap bitmap;
    private Bitmap screenBitmap;
    //定义shareAction
    private ShareAction mShareAction;
    //定义分享的监听函数
    private UMShareListener mShareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_print_detail);
        ButterKnife.bind(this);

        url = this.getIntent().getStringExtra("url");
        // Dismissed in the listener below.
        HProgress.show(context, null);

        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                HProgress.dismiss();
                // Returning false lets Glide handle the target itself, as it normally would.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                HProgress.dismiss();
                if (resource instanceof GlideBitmapDrawable) {
                    bitmap = ((GlideBitmapDrawable) resource).getBitmap();
                }
                return false;
            }
        }).into(image);

        // The board lists three platforms. Its callback reads mShareListener when a platform is
        // tapped, and by then the field has already been set further down.
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The platforms are told apart by their mShowWord strings. The copy
                        // buttons only show a toast, and SMS shares plain text.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(DailyPrintDetailActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(DailyPrintDetailActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(DailyPrintDetailActivity.this)
                                    .withText("来自分享面板标题")
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        } else {
                            String shortName = BuildConfig.SHORT_NAME;
                            // The link has the form SHAREURL +
                            // "mercId=<SHORT_NAME>&refereeAgentNo=<AGENT_NUNBER>". It is built
                            // again on every tap.
                            codeUrl = BuildConfig.SHAREURL + "mercId=" + shortName + "&refereeAgentNo=" + BuildConfig.AGENT_NUNBER;

                            Log.e("hhy", Uri.parse(codeUrl).toString());

                            UMWeb web = new UMWeb(codeUrl);
                            web.setTitle("欢迎您注册银盛展业宝");
                            web.setDescription("扬帆起航，盛创未来，银盛支付期待您的加入");
                            // bitmap is the loaded picture. share opens the board only after
                            // bitmap is set.
                            web.setThumb(new UMImage(DailyPrintDetailActivity.this, bitmap));

                            new ShareAction(DailyPrintDetailActivity.this)
                                    .withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });

        // Only onError reacts: it shows the error text in a toast. Start, success and cancel are
        // ignored.
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(DailyPrintDetailActivity.this, throwable.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
    }

    public void finishThis() {
        finish();
    }

    /**
     * Called from the share_text click. If the write-storage permission is missing it asks for it,
     * then opens the board in the same call.
     */
    public void share() {
        if (bitmap != null) {
            String[] permissions = new String[1];
            permissions[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
            String[] storage = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            if (!Utils.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
                Utils.getPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, storage, this);
            }
            // 启动分享面板
            mShareAction.open();
        }
    }

    /**
     * Called from the save_text click. insertImage returns null when it fails, and either a null
     * screenshot or a null result shows the failure toast.
     */
    public void save() {
        screenBitmap = activityShot(this);
        if (screenBitmap != null
                && MediaStore.Images.Media.insertImage(getContentResolver(), screenBitmap, "", "") != null) {
            AppToast.showShortText(this,"图片保存成功！");
        } else {
            AppToast.showShortText(this,"图片保存失败！");
        }
    }

    public static Bitmap activityShot(Activity activity) {
        /*获取windows中最顶层的view*/
        View view = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache can return the
        // window's pixels.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        /*获取状态栏高度*/
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // rect.top is the top of the visible frame.
        int statusBarHeights = rect.top;
        WindowManager windowManager = activity.getWindowManager();
        /*获取屏幕宽和高*/
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int widths = metrics.widthPixels;
        int heights = metrics.heightPixels;
        /*去掉状态栏*/
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeights * 3, widths, heights - statusBarHeights * 3);
        // The cache is freed and turned off only after the crop, because the crop reads from it.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bmp;
    }
}
