/*
 * A bottom dialog that lets a player in a game room send a text problem report or a request to be
 * removed from the room. showForRoom stores the room and feedback type. Each button hands these to
 * RepairPresenter, together with GameRoomClient's token and game type. The presenter's success
 * callback onFeedbackDone raises the matching counter and closes the dialog, and a raised counter
 * blocks another send of that kind. The counters only rise on success, so a failed request can be
 * sent again.
 */
package com.jalnevik.jswj.dialog.game.repair;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import account.GameRoomClient;

import mvp.BaseDialog;

import com.jalnevik.jswj.R;
import com.jalnevik.jswj.base.BaseActivity;
import com.jalnevik.jswj.databinding.DialogTbjRepairConsultBinding;
import com.jalnevik.jswj.utils.AppUtils;

public class RepairConsultDialog extends BaseDialog<RepairPresenter> implements RepairContracts.RepairView, View.OnClickListener{
    public DialogTbjRepairConsultBinding binding;
    private String roomId;
    private int feedbackType;

    //反馈次数控制
    private int feedbackSentCount = 0;

    //申请踢人次数控制
    private int exitRequestCount = 0;



    public RepairConsultDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.bottom_theme);
    }

    @Override
    public void createPresenter() {
        presenter = new RepairPresenter();
        presenter.attachView(this);
    }

    // 记录房间信息后显示弹窗
    public void showForRoom(String roomId, int feedbackType) {
        this.roomId = roomId;
        this.feedbackType = feedbackType;
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_send) { // 发送反馈按钮

            //防暴击
            if (AppUtils.isFastClick()) return;

            // Checked before the text, so after a successful report the waiting message appears
            // even if the box is empty.
            if(feedbackSentCount >= 1){
                showToast("您的问题已经反馈成功，请耐心等待...");
                return;
            }

            String text = binding.etContent.getTextString();
            if(TextUtils.isEmpty(text)){
                showToast("输入内容不能为空");
            }else{
                // Type 1 marks a text report; onFeedbackDone sends any non-zero type to
                // feedbackSentCount.
                presenter.submitFeedback(1,
                        GameRoomClient.getGameInstance().getToken(),
                        GameRoomClient.getGameInstance().getGameType(),
                        roomId,
                        text,
                        feedbackType);
            }
        } else if (id == R.id.tv_exit) {  //申请踢人按钮

            //防暴击
            if (AppUtils.isFastClick()) return;

            if(exitRequestCount >= 1){
                showToast("您的问题已经反馈成功，请耐心等待...");
                return;
            }

            // Type 0 marks the removal request, sent with fixed text and no input check.
            presenter.submitFeedback(0,
                    GameRoomClient.getGameInstance().getToken(),
                    GameRoomClient.getGameInstance().getGameType(),
                    roomId,
                    "请求踢出房间",
                    feedbackType);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogTbjRepairConsultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Full screen width, height of the content, pinned to the bottom edge.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);

        binding.ivClose.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.tvExit.setOnClickListener(this);
    }


    @Override
    public void onFeedbackDone(int type) {
        if(type == 0){
            exitRequestCount++;
        }else{
            feedbackSentCount++;
        }
        dismiss();
    }
}
