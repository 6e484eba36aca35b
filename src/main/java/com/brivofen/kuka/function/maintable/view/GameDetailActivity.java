/*
 * Shows a game's details with one main button whose action depends on the "isSteam" extra. For a
 * steam game it asks the ViewModel for the user's open info, whose answer opens the cloud play
 * screen; otherwise it downloads the game package once with the system DownloadManager. A receiver
 * registered at enqueue time marks the download finished when the matching id completes, and
 * onDestroy unregisters it only if a download was started. The reserve button sends the opposite
 * of the last state reported by appointmentEvent, and the share event sends the game name to a
 * chooser.
 */
package com.brivofen.kuka.function.maintable.view;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.brivofen.kuka.BR;
import com.brivofen.kuka.R;
import com.brivofen.kuka.app.base.AppBaseActivity;
import com.brivofen.kuka.app.base.AppViewModelFactory;
import com.brivofen.kuka.data.bean.AppLibraryVO;
import com.brivofen.kuka.databinding.ActivityGameDetailBinding;
import com.brivofen.kuka.function.hmcloud.HmCloudMainActivity;
import com.brivofen.kuka.function.maintable.model.GameDetailViewModel;

/**
 * 游戏详情: 本地游戏下载安装包, steam 游戏云端开玩
 */
public class GameDetailActivity extends AppBaseActivity<ActivityGameDetailBinding, GameDetailViewModel> {
    private String id;
    /**
     * Fixed for the screen's life from the launching intent; false when the extra is absent.
     */
    private boolean isSteam;
    /**
     * Mirrors the last appointment state reported by the ViewModel; it is false until the first
     * report, so the first tap requests a reservation.
     */
    private boolean reserved;
    /**
     * -1 means no download was enqueued, and it also gates unregistering the receiver in
     * onDestroy.
     */
    private long downloadId = -1;
    //下载完成
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the download enqueued here moves the state to 2 (done); completion broadcasts
            // carrying other ids are ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                viewModel.setDownloadState(2);
                viewModel.setDownloadText("下载完成");
            }
        }
    };

    public static void jumpActivity(Context context, String id, boolean isSteam) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isSteam", isSteam);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_game_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public GameDetailViewModel initViewModel() {
        return ViewModelProviders.of(this, AppViewModelFactory.getInstance(this)).get(GameDetailViewModel.class);
    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        isSteam = getIntent().getBooleanExtra("isSteam", false);
        if (isSteam) {
            // Steam games never download, so the button text is replaced before the details
            // arrive.
            viewModel.setDownloadText("开始游戏");
        }
        binding.btnGameMain.setOnClickListener(v -> {
            if (isSteam) {
                viewModel.getUserOpenInfo(id);
            } else {
                // Uses the details already loaded; before they arrive the value is null and
                // download does nothing.
                download(viewModel.detailInfo.getValue());
            }
        });
        binding.btnReserve.setOnClickListener(v -> viewModel.appointmentGame(id, !reserved));
        viewModel.getGameDetailById(id);
    }

    //用系统下载器下载安装包, 只下一次
    private void download(AppLibraryVO info) {
        // A download starts only from state 0, so taps while downloading (1) or after completion
        // (2) do nothing; this is what keeps it to a single download.
        if (info == null || viewModel.downloadState.getValue() != 0) {
            return;
        }
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = manager.enqueue(new DownloadManager.Request(Uri.parse(info.getPackageUrl())).setTitle(info.getName()));
        // Registered only here, and at most once, because state 1 blocks any second call.
        ContextCompat.registerReceiver(this, downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
        viewModel.setDownloadState(1);
        viewModel.setDownloadText("下载中...");
    }

    @Override
    public void initViewObservable() {
        viewModel.detailInfo.observe(this, info -> {
            binding.tvGameName.setText(info.getName());
            binding.tvGamePrice.setText("¥" + info.getPrice());
            binding.tvGameIntroduction.setText(info.getIntroduction());
        });
        viewModel.downloadText.observe(this, text -> binding.btnGameMain.setText(text));
        viewModel.hmOpenEvent.observe(this, bean -> HmCloudMainActivity.jumpActivity(this, bean));
        viewModel.shareEvent.observe(this, v -> {
            AppLibraryVO info = viewModel.detailInfo.getValue();
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            // Shares empty text if the details never loaded.
            send.putExtra(Intent.EXTRA_TEXT, info == null ? "" : info.getName());
            startActivity(Intent.createChooser(send, "分享"));
        });
        viewModel.appointmentEvent.observe(this, isAppointment -> {
            // Stored so that the next tap on the reserve button sends the opposite request.
            reserved = isAppointment;
            binding.btnReserve.setText(isAppointment ? "已预约" : "预约");
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws for a receiver that was never registered, so the check mirrors
        // the one place where registration happens.
        if (downloadId != -1) {
            unregisterReceiver(downloadReceiver);
        }
    }
}
