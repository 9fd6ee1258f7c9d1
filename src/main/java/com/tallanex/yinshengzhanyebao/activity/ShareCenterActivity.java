/*
 * Shows a share screen with a referral number, a background image loaded by Glide, and a QR code
 * that encodes a share link built from BuildConfig values. onCreate binds the views and starts
 * loading the background behind a progress dialog. It also prepares a share board whose clicks
 * build one share per platform. onResume regenerates the QR bitmap each time the screen returns,
 * and that bitmap field links the two paths: share() opens the board only once it is set, and the
 * board uses it as the web thumbnail. save() instead captures the visible window and inserts it
 * into the media store.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.app.Activity;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.tallanex.yinshengzhanyebao.app.CloseActivity;
import com.tallanex.yinshengzhanyebao.app.InitApplication;
import com.tallanex.yinshengzhanyebao.utils.AppToast;
import com.tallanex.yinshengzhanyebao.utils.BuildConfig;
import com.tallanex.yinshengzhanyebao.utils.HProgress;
import com.tallanex.yinshengzhanyebao.utils.QrCodeUtils;
import com.tallanex.yinshengzhanyebao.utils.Utils;

/**
 * 分享中心
 */

public class ShareCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_center);
        // Binding must come before any use of the view fields such as tv_tuijianma, which stay
        // null until the binding class assigns them.
        ButterKnife.bind(this);
        CloseActivity.add(this);
        InitApplication.getInstance().addActivity(this);
        WindowManager systemService = (WindowManager) getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(outMetrics);

        tv_tuijianma.setText(BuildConfig.AGENT_NUNBER);
        // The progress dialog is dismissed in onResourceReady or onException. The QR area stays
        // hidden until then.
        HProgress.show(ShareCenterActivity.this, null);
        Glide.with(ShareCenterActivity.this).load(BuildConfig.SHAREIMAGE)
                .error(R.mipmap.share_background).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                code_layout.setVisibility(View.VISIBLE);
                HProgress.dismiss();
                // Returning false leaves the event unhandled, so Glide still draws the
                // share_background error image into background.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                code_layout.setVisibility(View.VISIBLE);
                HProgress.dismiss();
                // Returning false lets Glide put the loaded drawable into background as usual.
                return false;
            }
        }).into(background);
        //开始组装分享内容
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The copy buttons only show a toast, SMS shares plain text, and any other
                        // platform, such as QQ, WeChat or WeChat Moments from the display list,
                        // gets a web link.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copy")) {
                            Toast.makeText(ShareCenterActivity.this, "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            Toast.makeText(ShareCenterActivity.this, "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else if (share_media == SHARE_MEDIA.SMS) {
                            new ShareAction(ShareCenterActivity.this).withText("来自分享面板标题")
                                    .setPlatform(share_media).setCallback(mShareListener)
                                    .share();
                        } else {
                            String codeGeneration = BuildConfig.SHORT_NAME;
                            // The link here uses SHORT_NAME as is, without the ISO-8859-1
                            // conversion that initQrCode applies, and it overwrites codeUrl with
                            // this form.
                            codeUrl = BuildConfig.SHAREURL + "mercId=" + codeGeneration +
                                    "&refereeAgentNo=" + BuildConfig.AGENT_NUNBER;
                            Log.e("share", codeUrl);
                            Log.e("share", Uri.parse(codeUrl).toString());

                            UMWeb web = new UMWeb(codeUrl);
                            web.setTitle("欢迎您注册示例应用");//标题
                            web.setDescription("扬帆起航，盛创未来，示例支付期待您的加入");//描述
                            // bitmap is the QR code from initQrCode; share() opens this board only
                            // when that bitmap is non-null.
                            web.setThumb(new UMImage(ShareCenterActivity.this, bitmap));
                            new ShareAction(ShareCenterActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)//回调监听器
                                    .share();
                        }
                    }
                });
        // Assigning the listener after the board is built still works, because the click callback
        // reads mShareListener only when a platform is tapped, after open().
        mShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // Only errors are reported to the user, by showing the throwable's text; start,
                // result and cancel do nothing.
                Toast.makeText(ShareCenterActivity.this, throwable.toString(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        };
    }

    private UMShareListener mShareListener;
    private ShareAction mShareAction;

    ImageView iv_erweima;
    private Boolean mStop = false;
    private Bitmap bitmap;
    private String codeUrl = "";
    TextView tv_tuijianma;
    RelativeLayout icon_layout;
    RelativeLayout screenLayout;
    ImageView background;
    RelativeLayout code_layout;

    public void finishThis() {
        finish();
    }

    //保存图片到相册
    public void save() {
        // activityShot captures the whole window below the cropped top band; only a non-null
        // result is written to the gallery.
        screenBitmap = activityShot(this);
        if (screenBitmap != null) {
            MediaStore.Images.Media.insertImage(ShareCenterActivity.this.getContentResolver(),
                    screenBitmap, "", "");
            AppToast.showShortText(this, "图片保存成功！");
        } else {
            AppToast.showShortText(this, "图片保存失败！");
        }

    }

    //分享
    public void share() {
        // Nothing happens until initQrCode has produced a bitmap, so if QR generation fails,
        // tapping share does nothing.
        if (bitmap != null) {
            //检查是否有存储权限
            String[] readPermis = {"android.permission.READ_EXTERNAL_STORAGE"};
            String[] permis = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            // This only starts the permission request; open() below runs in the same call without
            // waiting for the user's answer.
            if (!Utils.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", this)) {
                Utils.getPermission("android.permission.WRITE_EXTERNAL_STORAGE", permis, this);
            }
            //开始分享
            mShareAction.open();

        }
    }

    private Bitmap screenBitmap;

    @Override
    protected void onResume() {
        super.onResume();
        // Calling this here rather than in onCreate rebuilds codeUrl and the QR bitmap every time
        // the activity returns to the foreground.
        initQrCode();
    }

    private void initQrCode() {
        String codeGeneration = BuildConfig.SHORT_NAME;
        try {
            byte[] encodeType = codeGeneration.getBytes("UTF-8");
            // Each UTF-8 byte becomes one char: a name character that takes three bytes in UTF-8
            // turns into three chars here. If an exception occurs, the unconverted name is kept.
            codeGeneration = new String(encodeType, "ISO-8859-1");
        } catch (Exception e) {
        }
        codeUrl = BuildConfig.SHAREURL + "mercId=" + codeGeneration +
                "&refereeAgentNo=" + BuildConfig.AGENT_NUNBER;
        try {
            // On failure a toast is shown and bitmap keeps its previous value, which is null on
            // the first run.
            bitmap = QrCodeUtils.Create2DCode2(codeUrl, this, R.mipmap.ic_launcher);
            iv_erweima.setImageBitmap(bitmap);
            mStop = false;
        } catch (Exception e) {
            AppToast.showLongText(ShareCenterActivity.this, "产生二维码失败");
        }
    }

    /**
     * Renders the decor view's drawing cache and returns a crop that is as wide as the display and
     * cuts off a band at the top three times the status bar height.
     */
    public static Bitmap activityShot(Activity activity) {
        /*获取windows中最顶层的view*/
        View view = activity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        /*获取状态栏高度*/
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is taken as the status bar height.
        int statusBarHeights = rect.top;
        WindowManager windowManager = activity.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        /*获取屏幕宽和高*/
        int widths = metrics.widthPixels;
        // Worked crop: with rect.top 60 on a 1080×1920 display, the crop starts at y = 180 and is
        // 1080×1740.
        int heights = metrics.heightPixels;
        /*去掉标题栏*/
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0, 3 * statusBarHeights,
                widths, heights - 3 * statusBarHeights);

        // The drawing cache is released and turned off once the crop has been taken from it.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bmp;
    }
}
