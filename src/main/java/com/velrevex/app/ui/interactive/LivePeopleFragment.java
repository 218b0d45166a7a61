/*
 * A participant list for a live session, with per-user controls whose availability depends on the
 * viewer's role. The role, an optional initial participant list and a portrait flag arrive as
 * fragment arguments and are read in onCreate. onCreateView then builds the RecyclerView, adapter
 * and mute bar. updateData later swaps in fresh lists and moves the anchor to the top. Tapping a
 * row opens an action menu that calls VenueEngine for the chosen user, and closeMenu dismisses any
 * open dialogs held in fields.
 */
package com.velrevex.app.ui.interactive;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.databinding.FragmentLivePeopleBinding;
import com.velrevex.app.dialog.ChangeUserNameDialog;
import com.velrevex.app.dialog.LiveOptionDialog;
import com.velrevex.app.dialog.VenueListDialog;
import com.velrevex.app.dialog.VenueStopDialog;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.sdk.bean.OnLocationEntity;
import com.velrevex.sdk.bean.Role;
import com.velrevex.sdk.bean.UserHub;
import com.velrevex.sdk.webrtc.v2.VenueEngine;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

@SuppressWarnings("All")
@SuppressLint("NonConstantResourceId")
public class LivePeopleFragment extends Fragment implements CancelAdapt {

    /**
     * Assigned in onCreateView, so onClick and anything else using the binding must run after the
     * view exists.
     */
    private FragmentLivePeopleBinding mBinding;
    /**
     * Kept from onCreateView because the adapter inflates its rows with it; rows cannot be created
     * before onCreateView has run.
     */
    private LayoutInflater inflater;
    private ParticipantAdapter participantAdapter;
    /**
     * Backing list for the adapter. It starts empty and is replaced, not copied, by onCreate or
     * updateData, so the adapter always reads whichever list was assigned last.
     */
    private List<UserHub> userInfos = new ArrayList<>();
    /**
     * Decides both whether the mute bar is shown and which rows a tap can open a menu for.
     */
    private Role role;
    private LiveOptionDialog liveOptionDialog;
    private ChangeUserNameDialog changeUserNameDialog;
    private OnPeopleListener mListener;
    /**
     * Chooses the row layout in onCreateViewHolder. It is only true when the four-argument
     * newInstance passed true.
     */
    private boolean isPortait = false;

    public interface OnPeopleListener {
    }

    public LivePeopleFragment() {

    }

    /**
     * Same as the overload below but without the portrait flag, so onCreate falls back to false.
     */
    public static LivePeopleFragment newInstance(Role role, OnLocationEntity locationEntity,
                                                 String sessionId) {
        LivePeopleFragment fragment = new LivePeopleFragment();
        Bundle args = new Bundle();
        args.putSerializable("role", role);
        args.putSerializable("locationEntity", locationEntity);
        args.putString("sessionId", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    public static LivePeopleFragment newInstance(Role role, OnLocationEntity locationEntity,
                                                 String sessionId, boolean isPortait) {
        LivePeopleFragment fragment = new LivePeopleFragment();
        Bundle args = new Bundle();
        args.putSerializable("role", role);
        args.putSerializable("locationEntity", locationEntity);
        args.putString("sessionId", sessionId);
        args.putBoolean("isPortait", isPortait);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment keeps a null role, an empty list and landscape rows.
        if (getArguments() != null) {
            role = (Role) getArguments().getSerializable("role");
            OnLocationEntity locationEntity = (OnLocationEntity) getArguments().getSerializable("locationEntity");
            // A missing entity leaves the list empty. The initial list is not reordered here,
            // unlike in updateData.
            if (locationEntity != null) {
                userInfos = locationEntity.getData();
            }
            isPortait = getArguments().getBoolean("isPortait", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_live_people, container, false);
        mBinding = DataBindingUtil.bind(view);
        // Fixed size and no item animator fit the full-list refresh in updateData, which redraws
        // every row at once rather than animating changes.
        mBinding.recyclerViewParticipant.setHasFixedSize(true);
        mBinding.recyclerViewParticipant.setItemAnimator(null);
        mBinding.recyclerViewParticipant.setLayoutManager(new LinearLayoutManager(getContext()));
        participantAdapter = new ParticipantAdapter();
        mBinding.recyclerViewParticipant.setAdapter(participantAdapter);
        onClick();
        // Only Anchor and Admin get the mute-all and camera-off-all bar; every other role,
        // including a null role, has it hidden.
        if (role == Role.Anchor || role == Role.Admin) {
            mBinding.linearMuteBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.linearMuteBar.setVisibility(View.GONE);
        }
        return view;
    }

    private void onClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so a burst of
        // taps reaches VenueEngine once. The stream is passed through BaseActivity.bindLifecycle
        // with this fragment.
        RxView.clicks(mBinding.btnCameraAll).throttleFirst(1, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                // Turns all video off; there is no matching button that turns it back on.
                VenueEngine.getInstance().changeAllVideoEnable(false);
            }
        });
        RxView.clicks(mBinding.btnMuteAll).throttleFirst(1, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                VenueEngine.getInstance().changeAllVoiceEnable(false);
            }
        });
        RxView.clicks(mBinding.btnUnMuteAll).throttleFirst(1, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                VenueEngine.getInstance().changeAllVoiceEnable(true);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host context implements OnPeopleListener; otherwise it
        // stays null.
        if (context instanceof OnPeopleListener) {
            mListener = (OnPeopleListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Must be called after onCreateView, since it notifies participantAdapter, which is null until
     * then. A null entity is ignored and the current list stays on screen.
     */
    public void updateData(OnLocationEntity onLocationEntity) {
        if (onLocationEntity == null) {
            return;
        }
        List<UserHub> userHubs = onLocationEntity.getData();
        // to find anchor
        int size = userHubs.size();
        int index = -1;
        // Stops at the first anchor, so only one entry is moved even if several are marked as
        // anchor.
        for (int i = 0; i < size; i++) {
            UserHub userHub = userHubs.get(i);
            if (userHub.isAnchor()) {
                index = i;
                break;
            }
        }
        // Index 0 needs no move and -1 means no anchor. For example, [A, B, Anchor] gives index 2
        // and becomes [Anchor, B, A]. The swap changes the list returned by getData in place.
        if (size > 1 && index > 0) {
            Collections.swap(userHubs, 0, index);
        }

        userInfos = userHubs;
        // A full refresh, because the reordering does not track individual moves.
        participantAdapter.notifyDataSetChanged();
    }


    /**
     * Each dialog is dismissed only if it is showing, then dropped. The next rename request
     * therefore builds a new ChangeUserNameDialog.
     */
    public void closeMenu() {
        if (liveOptionDialog != null && liveOptionDialog.isShowing()) {
            liveOptionDialog.dismiss();
        }
        liveOptionDialog = null;

        if (changeUserNameDialog != null && changeUserNameDialog.isShowing()) {
            changeUserNameDialog.dismiss();
        }
        changeUserNameDialog = null;
    }


    public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ParticipantViewHodler> {

        @NonNull
        @Override
        public ParticipantViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = null;
            // Both layouts must provide the view ids looked up in ParticipantViewHodler.
            if (isPortait) {
                view = inflater.inflate(R.layout.dialog_portrait_item_participant_layout, parent, false);
            } else {
                view = inflater.inflate(R.layout.dialog_item_participant_layout, parent, false);

            }

            ParticipantViewHodler viewHodler = new ParticipantViewHodler(view);
            return viewHodler;
        }

        @Override
        public void onBindViewHolder(@NonNull ParticipantViewHodler holder, int position) {
            UserHub userHub = userInfos.get(position);
            holder.update(userHub);
        }

        @Override
        public int getItemCount() {
            return userInfos.size();
        }

        public class ParticipantViewHodler extends RecyclerView.ViewHolder {

            public ImageView imageIcon, imageVideo, imageMic;
            public TextView txtNickName, txtIcon;
            public LinearLayout linearBar;
            public FrameLayout frameIcon;
            private UserHub userHub;

            public ParticipantViewHodler(@NonNull View itemView) {
                super(itemView);
                txtNickName = itemView.findViewById(R.id.txtNickName);
                txtIcon = itemView.findViewById(R.id.txtIcon);
                imageIcon = itemView.findViewById(R.id.imageIcon);
                imageVideo = itemView.findViewById(R.id.imageVideo);
                imageMic = itemView.findViewById(R.id.imageMic);
                linearBar = itemView.findViewById(R.id.linearBar);
                frameIcon = itemView.findViewById(R.id.frameIcon);
                // userHub is set by update before the row can be tapped. Anchor and Admin can open
                // the menu on any row, Assistant only on its own row, and all other roles get
                // nothing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!(role == Role.Anchor || role == Role.Admin)) {
                            if (role == Role.Assistant) {
                                if (userHub.isSelf()) {
                                    showOption();
                                }
                            }
                            return;
                        }
                        showOption();
                    }
                });
            }

            private void updateAvatar(String nickName, String avatar) {
                GlideUtils.updateAvatar(imageIcon, txtIcon, nickName, avatar);
            }

            public void update(UserHub userHub) {
                this.userHub = userHub;
                String nickName = userHub.getNickName();

                StringBuffer sb = new StringBuffer();

                // The suffix marks the anchor and the viewer's own row, combined when both apply.
                // Other users who are not the anchor get no suffix.
                if (this.userHub.isSelf()) {
                    if (userHub.isAnchor()) {
                        sb.append("(主播/我)");
                    } else {
                        sb.append("(我)");
                    }
                } else {
                    if (userHub.isAnchor()) {
                        sb.append("(主播)");
                    }
                }

                String showName = String.format(Locale.CHINESE, "%s%s", nickName, sb.toString());
                // 创建一个 SpannableString
                SpannableString spannableString = new SpannableString(showName);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#949392"));
                // The grey span covers just the suffix. For nickname "Li" with suffix "(主播/我)" (6
                // chars), the span runs from 2 to 8. With an empty suffix the span has zero
                // length.
                spannableString.setSpan(colorSpan, nickName.length(), nickName.length() + sb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                txtNickName.setText(spannableString);

                updateAvatar(nickName, "");

                // Screen-share rows hide both status icons, though the icon images below are still
                // updated.
                if (userHub.isScreenShare()) {
                    imageMic.setVisibility(View.GONE);
                    imageVideo.setVisibility(View.GONE);
                } else {
                    imageMic.setVisibility(View.VISIBLE);
                    imageVideo.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(nickName)) {
                    // Done after updateAvatar, so the text icon always ends up showing the
                    // nickname's first character when the nickname is not empty.
                    txtIcon.setText(nickName.substring(0, 1));
                }

                if (userHub.isAudioEnable()) {
                    imageMic.setImageResource(R.drawable.ic_userhub_mic);
                } else {
                    imageMic.setImageResource(R.drawable.ic_userhub_mic_off);
                }

                if (userHub.isVideoEnable()) {
                    imageVideo.setImageResource(R.drawable.ic_userhub_camera);
                } else {
                    imageVideo.setImageResource(R.drawable.ic_userhub_camera_off);
                }
            }

            private void showOption() {
                // Held in a final local so each lambda below keeps this user, as the earlier
                // comment explains.
                final UserHub userHub = this.userHub;
                VenueListDialog.Build build = new VenueListDialog.Build();

                // The labels reflect the state at the time the menu opens. Each lambda re-reads
                // that same object's flag when tapped, so a later change in its state decides
                // which call is made.
                String disableMic = userHub.isAudioEnable() ? "关闭麦克风" : "开启麦克风";
                String disableCamera = userHub.isVideoEnable() ? "关闭摄像头" : "开启摄像头";
                // The menu actions use the user captured when the menu opened, so a rebind of
                // the holder while the dialog is open does not change which user they target.
                build.addItem("修改昵称", () -> {
                    if (changeUserNameDialog == null) {
                        changeUserNameDialog = new ChangeUserNameDialog(getActivity());
                    }
                    // For the viewer's own row an empty string is passed instead of the session
                    // id. The mic and camera actions below follow the same rule, while big screen
                    // and remove always send the real session id.
                    changeUserNameDialog.show(userHub.isSelf() ? "" : userHub.getSessionId());
                });
                build.addItem(disableMic, () -> {
                    if (userHub == null) {
                        return;
                    }
                    if (userHub.isAudioEnable()) {
                        VenueEngine.getInstance().disableUserAudio(userHub.isSelf() ? "" : userHub.getSessionId());
                    } else {
                        VenueEngine.getInstance().enableUserAudio(userHub.isSelf() ? "" : userHub.getSessionId());
                    }
                });
                build.addItem(disableCamera, () -> {
                    if (userHub == null) {
                        return;
                    }
                    if (userHub.isVideoEnable()) {
                        VenueEngine.getInstance().disableUserVideo(userHub.isSelf() ? "" : userHub.getSessionId());
                    } else {
                        VenueEngine.getInstance().enableUserVideo(userHub.isSelf() ? "" : userHub.getSessionId());
                    }
                });
                build.addItem("大屏", () -> {
                    if (userHub == null) {
                        return;
                    }

                    VenueEngine.getInstance().switchBigScreen(userHub.getSessionId());
                });
                build.addItem("移除", "#F54A45", () -> {
                    onKickUser(userHub);
                });
                build.setTitle("");
                // removeItem matches by label text, so the exact label strings used in addItem are
                // passed. Five items are added and four removed here, leaving a screen-share row
                // with only the big-screen action and a blank title.
                if (userHub.isScreenShare()) {
                    build.removeItem(disableMic);
                    build.removeItem(disableCamera);
                    build.removeItem("移除");
                    build.removeItem("修改昵称");
                    build.createDialog(getActivity()).show();
                    return;
                }
                // The anchor can't be removed from the room. The own-row branch below drops the
                // same item again, which does no harm when both apply.
                if (userHub.isAnchor()) {
                    build.removeItem("移除");
                }

                if (userHub.isSelf()) {
                    build.removeItem("移除");
                    build.setTitle("直播间昵称（主持人/主播/参会人员，我）");
                } else {
                    build.setTitle(String.format(Locale.CHINA, "对 %s 进行管理", userHub.getNickName()));
                }
                build.createDialog(getActivity()).show();
            }

            /**
             * 移除用户
             */
            private void onKickUser(UserHub userHub) {
                // Kicking happens only in the confirm callback. Dismissing the dialog any other
                // way leaves the user in the room.
                new VenueStopDialog(getActivity()).show("移除房间", String.format(Locale.CHINA, "确定将 %s 移除房间吗？", userHub.getNickName()), "确定", new VenueStopDialog.OnVenueListener() {
                    @Override
                    public void onStop() {
                        VenueEngine.getInstance().kickUser(userHub.getSessionId());
                    }
                });
            }
        }
    }
}
