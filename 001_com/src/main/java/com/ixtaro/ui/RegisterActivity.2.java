package com.ixtaro.ui;

import TorvaLix.frame.ImageAdaptive;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.ixtaro.laoding_analysis.ConstantPic;
import com.ixtaro.ui_aManage.MActivity;

public class RegisterActivity extends MActivity {
    ImageAdaptive mImageAdaptive;
    // 图片资源
    Drawable DrawableBg;
    Bitmap title_Bmp;
    Bitmap back_Bmp1,back_Bmp2;// 返回按钮
    Bitmap content_Bg_Bmp;// 面板背景
    Bitmap account_Bg_Bmp;// 显示账号文字
    Bitmap mobile_Bg_Bmp;// 显示手机文字
    Bitmap password_Bg_Bmp;// 密码
    Bitmap code_Bg_Bmp;// 验证码
    Bitmap change_left_Bg_Bmp;// 显示修改按钮的区域背景
    Bitmap change_right_Bg_Bmp;// 显示修改按钮的区域背景
    Bitmap change_to_account_Bmp1,change_to_account_Bmp2;// 修改到账户登录按钮
    Bitmap change_to_mobile_Bmp1,change_to_mobile_Bmp2;// 修改到手机登录按钮
    Bitmap Sheet_Bmp1,Sheet_Bmp2;// 点字图片
    Bitmap Register_buttonBmp1,Register_buttonBmp2;// 注册按钮
    Bitmap EyeTrueBmp,EyeFalseBmp;// 眼睛标志的位图
    Bitmap GetCodeBmp1,GetCodeBmp2;// 获取验证码
    Drawable GetCodeTimeBmp;// 获取验证码时的延时计时图 .

    // 正确 和 不正确 标志
    Bitmap checkState_right,checkState_wrong;
    Bitmap[] checkState_doing;
    /**
     * Needs mImageAdaptive assigned first. Each two-state image is one sheet holding both states
     * side by side, cut into equal-width pieces.
     */
    private void initBitmap(){
        // The background is loaded once and kept in ConstantPic.Bg, so later calls share that
        // Drawable instead of reading the asset again.
        if(ConstantPic.Bg==null){
            DrawableBg=mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/loading/loadingbg.png");
            ConstantPic.Bg=DrawableBg;
        }else{
            DrawableBg=ConstantPic.Bg;
        }
        // 返回
        Bitmap back_BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/huodong_back.png");
        // The first 70 px are the normal state and the next 70 px the pressed state, so the sheet
        // must be at least 140 px wide.
        back_Bmp1=mImageAdaptive.CutBmp_prefer(back_BmpAll, 0,0,70,70);
        back_Bmp2=mImageAdaptive.CutBmp_prefer(back_BmpAll, 70,0,70,70);
        // The full sheet is not needed after cutting. Once recycled, drawing it would fail, so it
        // must not be referenced after this line.
        back_BmpAll.recycle();
        // 标题栏
        title_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_title.png");
        // 内容面板背景
        content_Bg_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_content_bg.png");
        account_Bg_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_account_bg.png");
        mobile_Bg_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_mobile_bg.png");
        password_Bg_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_password_bg.png");
        code_Bg_Bmp=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_code_bg.png");
        Bitmap BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_change_bg.png");
        // BmpAll is reused for several sheets below. Each sheet is recycled before the variable is
        // given the next one.
        change_left_Bg_Bmp= mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,138,560);
        change_right_Bg_Bmp= mImageAdaptive.CutBmp_prefer(BmpAll, 138,0,138,560);
        
        BmpAll.recycle();
        
        // 修改到账户栏
        BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_change_account.png");
        change_to_account_Bmp1=mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,82,293);
        change_to_account_Bmp2=mImageAdaptive.CutBmp_prefer(BmpAll, 82,0,82,293);
        BmpAll.recycle();
        
        // 修改到手机的按钮背景
        BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_change_mobile.png");
        change_to_mobile_Bmp1=mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,82,293);
        change_to_mobile_Bmp2=mImageAdaptive.CutBmp_prefer(BmpAll, 82,0,82,293);
        BmpAll.recycle();
        
        
        // 点字
        BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_sheet.png");
        Sheet_Bmp1=mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,212,29);
        Sheet_Bmp2=mImageAdaptive.CutBmp_prefer(BmpAll, 212,0,212,29);
        BmpAll.recycle();
        
        
        // 注册按钮
        Bitmap Register_buttonBmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_do.png");
        Register_buttonBmp1=mImageAdaptive.CutBmp_prefer(Register_buttonBmpAll, 0,0,494,132);
        Register_buttonBmp2=mImageAdaptive.CutBmp_prefer(Register_buttonBmpAll, 494,0,494,132);
        Register_buttonBmpAll.recycle();
        
        // 眼睛标志
        Bitmap EyeBmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/visible_eye.png");
        EyeTrueBmp=mImageAdaptive.CutBmp_prefer(EyeBmpAll, 0,0,46,46);
        EyeFalseBmp=mImageAdaptive.CutBmp_prefer(EyeBmpAll, 46,0,46,46);
        EyeBmpAll.recycle();
        
        // 获取验证码
        BmpAll=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/regiser_get_code.png");
        GetCodeBmp1=mImageAdaptive.CutBmp_prefer(BmpAll, 0,0,174,65);
        GetCodeBmp2=mImageAdaptive.CutBmp_prefer(BmpAll, 174,0,174,65);
        BmpAll.recycle();
        GetCodeTimeBmp=mImageAdaptive.getDrawableFromAssetsDirectory("pic_hall/regiser_get_code_time.png");
        
        // 正确 / 错误
        Bitmap checkState_All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_right_wrong.png");
        checkState_right=mImageAdaptive.CutBmp_prefer(checkState_All, 0,0,40,32);
        checkState_wrong=mImageAdaptive.CutBmp_prefer(checkState_All,40,0,40,32);
        checkState_All.recycle();
        // 正在进行
        checkState_doing=new Bitmap[4];
        Bitmap checkState_doing_All=mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/register_right_doc.png");
        for(int i=0;i<checkState_doing.length;i++){
            // Frame i starts at x = i*40, giving 0, 40, 80 and 120, so the sheet must be at least
            // 160 px wide.
            checkState_doing[i]=mImageAdaptive.CutBmp_prefer(checkState_doing_All,i*40,0,40,32);
        }
        checkState_doing_All.recycle();
    }
}
