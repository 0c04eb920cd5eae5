/*
 * Shows a centered share popup with the user's tjCode, an optional description and a QR code. It
 * lets the user copy a register link or save the card as an image. onCreate reads tjCode from the
 * login data, builds the QR bitmap and the link from it, and wires close, copy and download.
 * shareContent must be set before the dialog is created, since onCreate reads it only once.
 */
package com.hzy.clproject.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrinex.common.util.QRCodeUtil;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.util.BitmapUtils;
import com.hzy.clproject.util.StringUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;

public class ShareDialog extends CenterPopupView {

    private String shareContent;

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public ShareDialog(@NonNull Context context) {
        super(context);
    }
    View tvDownload;
    TextView tvDesc;
    TextView tvContent;
    ImageView ivTitle;
    View ivClose,tvCopy;
    @Override
    protected void onCreate() {
        super.onCreate();
        tvDownload = findViewById(R.id.tvDownload);
        tvContent = findViewById(R.id.tvContent);
        ivTitle = findViewById(R.id.ivTitle);
        tvDesc = findViewById(R.id.tvDesc);
        View fl = findViewById(R.id.fl);
        String tjCode = AppImpl.getInstance().getLoginData().getTjCode();
        // An empty tjCode leaves the layout's default text in place, but the QR code and the
        // copied link are still built from it.
        if (!TextUtils.isEmpty(tjCode)) {
            tvContent.setText(tjCode);
        }
        if (!TextUtils.isEmpty(shareContent)) {
            tvDesc.setText(shareContent);
        }
        ivClose=findViewById(R.id.close);
        tvCopy=findViewById(R.id.tvCopy);
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        // The QR bitmap is built once per onCreate at size 500, from the same link the copy button
        // puts on the clipboard.
        Bitmap bitmap = QRCodeUtil.createQRCodeBitmap("http://share.example/register?code=" + tjCode, 500);
        tvCopy.setOnClickListener(v->{
            StringUtil.copy("http://share.example/register?code=" + tjCode);
            ToastUtils.s(v.getContext(),"复制成功");
            // The copy toast always shows, but the dialog closes only when a listener is set.
            if (onMenuClick!=null){
                onMenuClick.ok();
                dismiss();
            }
        });
        tvDownload.setOnClickListener(v -> {
            // Renders the fl view, as it currently looks, into a bitmap.
            Bitmap bt= BitmapUtils.createBitmapFromView(fl);
            Date date=new Date();
            // The name is the current time in epoch milliseconds plus .png, so saves made in
            // different milliseconds get distinct files.
            String name=date.getTime()+".png";
            // The image is written under DCIM/Camera on the primary external storage before it is
            // added to the media store.
            String sdCardRoot = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/";
            String file = sdCardRoot +name;
            File savedFile=new File(file);
            com.luck.picture.lib.tools.BitmapUtils.saveBitmapFile(bt,new File(file));
            try {
                // insertImage adds the saved file to the media store. If it throws
                // FileNotFoundException a failure toast shows instead, and the dialog is still
                // dismissed.
                MediaStore.Images.Media.insertImage(v.getContext().getContentResolver(), savedFile.getAbsolutePath(),
                        name, null);
                ToastUtils.s(v.getContext(),"二维码已保存到相册");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtils.s(v.getContext(),"保存失败");
            }
            dismiss();
        });
        ivTitle.setImageBitmap(bitmap);
    }

    OnMenuClick onMenuClick;

    public void setOnMenuClick(OnMenuClick onMenuClick) {
        this.onMenuClick = onMenuClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_layout;
    }


    public interface OnMenuClick {
        void ok();
    }
}
