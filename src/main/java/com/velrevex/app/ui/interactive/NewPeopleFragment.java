/*
 * Shows the participants of a venue session in a list and lets privileged users manage them. The
 * list comes from an OnLocationEntity, first through the fragment arguments and later through
 * updateData, which moves the first anchor to the top before refreshing the adapter. The role
 * passed in decides two things: whether the mute-all bar is shown, and whether tapping a row opens
 * the management dialogs. The inner adapter and holder read the fragment's fields directly
 * (userInfos, inflater, isPortait, role and the dialog fields), so they depend on onCreate and
 * onCreateView having run first.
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
import com.velrevex.app.databinding.FragmentNewPeopleBinding;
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

/**
 * CancelAdapt comes from the AutoSize library and marks this screen as one that library should
 * leave unadapted; the host context must implement OnPeopleListener or onAttach throws.
 */
public class NewPeopleFragment extends Fragment implements CancelAdapt {

    /**
     * Set in onAttach and cleared in onDetach; the interface declares no methods, so holding it
     * only enforces the host's type.
     */
    private OnPeopleListener mListener;

    /**
     * Read from the arguments in onCreate; Anchor and Admin get the mute bar and can manage any
     * row, while Assistant can manage only its own row.
     */
    private Role role;

    /**
     * Backing list for the adapter. onCreate and updateData replace it with the list that getData
     * returns, rather than copying the entries into a list of their own.
     */
    private List<UserHub> userInfos = new ArrayList<UserHub>();

    private ParticipantAdapter participantAdapter;

    /**
     * Kept from onCreateView so onCreateViewHolder can inflate rows, so rows can only be created
     * after the view exists.
     */
    private LayoutInflater inflater;

    /**
     * Filled from the arguments and overwritten by every updateData call, even when that call
     * brings no entity.
     */
    private String sessionId = "";

    /**
     * Held so a repeat showOption or closeMenu can dismiss the dialog that is currently open.
     */
    private LiveOptionDialog liveOptionDialog;

    /**
     * Created lazily on the first rename request and reused until closeMenu clears it.
     */
    private ChangeUserNameDialog changeUserNameDialog;

    /**
     * Chooses the portrait row layout and is passed on to LiveOptionDialog; it is false unless the
     * four-argument factory set it.
     */
    private boolean isPortait = false;

    private FragmentNewPeopleBinding mBinding;

    public NewPeopleFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the values into the arguments Bundle, which onCreate reads back; isPortait is not
     * stored here, so it defaults to false.
     */
    public static NewPeopleFragment newInstance(Role role, OnLocationEntity onLocationEntity, String sessionId) {
        NewPeopleFragment fragment = new NewPeopleFragment();
        Bundle args = new Bundle();
        args.putSerializable("role", role);
        args.putSerializable("locationEntity", onLocationEntity);
        args.putString("sessionId", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the three-argument factory, but also stores isPortait for the row layout and the
     * option dialog.
     */
    public static NewPeopleFragment newInstance(Role role, OnLocationEntity onLocationEntity, String sessionId, boolean isPortait) {
        NewPeopleFragment fragment = new NewPeopleFragment();
        Bundle args = new Bundle();
        args.putSerializable("role", role);
        args.putSerializable("locationEntity", onLocationEntity);
        args.putString("sessionId", sessionId);
        args.putBoolean("isPortait", isPortait);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            role = (Role) getArguments().getSerializable("role");
            // A missing entity leaves userInfos as the empty list it was created with, so the
            // adapter starts with zero rows.
            OnLocationEntity onLocationEntity = (OnLocationEntity) getArguments().getSerializable("locationEntity");
            if (onLocationEntity != null) {
                userInfos = onLocationEntity.getData();
            }
            sessionId = getArguments().getString("sessionId");
            isPortait = getArguments().getBoolean("isPortait", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_people, container, false);
        // The binding has to be ready before onClick and the role check below, because both read
        // views from it.
        mBinding = DataBindingUtil.bind(view);
        mBinding.recyclerViewParticipant.setHasFixedSize(true);
        // With no item animator, the full-list refresh in updateData redraws rows without change
        // animations.
        mBinding.recyclerViewParticipant.setItemAnimator(null);
        mBinding.recyclerViewParticipant.setLayoutManager(new LinearLayoutManager(getContext()));
        participantAdapter = new ParticipantAdapter();
        mBinding.recyclerViewParticipant.setAdapter(participantAdapter);
        onClick();
        // Only Anchor and Admin see the mute-all bar; every other role, including a null role,
        // hides it with GONE.
        if (role == Role.Anchor || role == Role.Admin) {
            mBinding.linearMuteBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.linearMuteBar.setVisibility(View.GONE);
        }
        return view;
    }

    @SuppressLint("CheckResult")
    private void onClick() {
        // throttleFirst passes the first tap and drops the rest for one second; taps at 0 ms, 400
        // ms and 1200 ms fire at 0 ms and 1200 ms.
        RxView.clicks(mBinding.btnMuteAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Mutes everyone through the engine singleton; the unmute button below
                        // passes true instead.
                        VenueEngine.getInstance().changeAllVoiceEnable(false);
                    }
                });
        RxView.clicks(mBinding.btnUnMuteAll)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        VenueEngine.getInstance().changeAllVoiceEnable(true);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host does not implement OnPeopleListener, so a wrongly wired host
        // crashes at attach time rather than later.
        if (context instanceof OnPeopleListener) {
            mListener = (OnPeopleListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnPeopleListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment does not keep the context.
        mListener = null;
    }

    /**
     * 更新用户数据
     *
     * @param onLocationEntity
     */
    public void updateData(OnLocationEntity onLocationEntity, String sessionId) {
        // The session id is stored before the null check, so a null entity still updates it but
        // leaves the list unchanged.
        this.sessionId = sessionId;
        if (onLocationEntity == null) {
            return;
        }
        List<UserHub> data = onLocationEntity.getData();
        // Finds the first anchor; if it sits past index 0 it is swapped with the first entry,
        // changing the list in place. For example, [A, B, anchorC] becomes [anchorC, B, A]. If
        // there is no anchor, the index stays -1 and the order is kept.
        int anchorIndex = -1;
        for (int i = 0, len = data.size(); i < len; i++) {
            if (data.get(i).isAnchor()) {
                anchorIndex = i;
                break;
            }
        }
        if (data.size() > 1 && anchorIndex > 0) {
            Collections.swap(data, 0, anchorIndex);
        }
        this.userInfos = data;
        // participantAdapter is created in onCreateView, so this method must only be called once
        // the view exists.
        participantAdapter.notifyDataSetChanged();
    }

    /**
     * Dismisses whichever of the two dialogs is showing and nulls both, so the next use builds
     * fresh instances.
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

    /**
     * A non-static inner class, so it reads userInfos, inflater, isPortait and role straight from
     * the fragment.
     */
    public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ParticipantViewHodler> {

        @NonNull
        @Override
        public ParticipantViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // isPortait picks between the two row layouts; both are expected to contain the ids
            // the holder looks up.
            View view = isPortait ?
                    inflater.inflate(R.layout.dialog_portrait_item_participant_layout, parent, false) :
                    inflater.inflate(R.layout.dialog_item_participant_layout, parent, false);
            return new ParticipantViewHodler(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ParticipantViewHodler holder, int position) {
            // Positions index directly into userInfos, so the order set by updateData is the order
            // on screen.
            UserHub userInfo = userInfos.get(position);
            holder.update(userInfo);
        }

        @Override
        public int getItemCount() {
            return userInfos.size();
        }

        /**
         * userHub is set in update and read later by the click listener and showOption, so it
         * always refers to the user last bound to this row.
         */
        public class ParticipantViewHodler extends RecyclerView.ViewHolder {
            public TextView txtNickName;
            public TextView txtIcon;
            public ImageView imageIcon;
            public ImageView imageVideo;
            public ImageView imageMic;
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

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Anchor and Admin open options for any row, and Assistant only for its
                        // own row; any other role does nothing on tap.
                        if (role == Role.Anchor || role == Role.Admin) {
                            showOption();
                        } else if (role == Role.Assistant && userHub.isSelf()) {
                            showOption();
                        }
                    }
                });
            }

            private void updateAvatar(String name, String avatar) {
                GlideUtils.updateAvatar(imageIcon, txtIcon, name, avatar);
            }

            public void update(UserHub userInfo) {
                userHub = userInfo;
                String nickName = userInfo.getNickName();
                // A user who is both self and anchor gets one combined tag; otherwise the self tag
                // comes first and the anchor tag follows, and a user who is neither gets an empty
                // suffix.
                StringBuffer sb = new StringBuffer();
                if (userHub.isSelf() && userInfo.isAnchor()) {
                    sb.append("(主播/我)");
                } else {
                    if (userHub.isSelf()) {
                        sb.append("(我)");
                    }
                    if (userInfo.isAnchor()) {
                        sb.append("(主播)");
                    }
                }
                SpannableString spannableString = new SpannableString(
                        String.format(Locale.CHINESE, "%s%s", nickName, sb)
                );
                // The colour span covers only the suffix. For a 4-character nickname and a
                // 4-character tag it spans 4 to 8; an empty suffix gives a zero-length span.
                spannableString.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#949392")),
                        nickName.length(),
                        nickName.length() + sb.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                txtNickName.setText(spannableString);
                updateAvatar(nickName, "");
                // Screen-share rows hide the mic and camera icons; the icon images below are still
                // set, so they are correct if the row is reused for a normal user.
                if (userInfo.isScreenShare()) {
                    imageMic.setVisibility(View.GONE);
                    imageVideo.setVisibility(View.GONE);
                } else {
                    imageMic.setVisibility(View.VISIBLE);
                    imageVideo.setVisibility(View.VISIBLE);
                }
                // The first character of the nickname goes into the text avatar after
                // updateAvatar; an empty nickname skips this step.
                if (!TextUtils.isEmpty(nickName)) {
                    txtIcon.setText(nickName.substring(0, 1));
                }
                if (userInfo.isAudioEnable()) {
                    imageMic.setImageResource(R.drawable.ic_userhub_mic);
                } else {
                    imageMic.setImageResource(R.drawable.ic_userhub_mic_off);
                }
                if (userInfo.isVideoEnable()) {
                    imageVideo.setImageResource(R.drawable.ic_userhub_camera);
                } else {
                    imageVideo.setImageResource(R.drawable.ic_userhub_camera_off);
                }
            }

            /**
             * Builds the full item list and then removes items according to the user's state. For
             * a screen share, everything goes except the big-screen item, which stays only if the
             * user is the anchor. For a normal user, anyone who is not the anchor loses the remove
             * and big-screen items.
             */
            private void showOption() {
                VenueListDialog.Build build = new VenueListDialog.Build();
                build.addItem("修改昵称", () -> {
                });
                build.addItem("关闭麦克风", () -> {
                });
                build.addItem("关闭摄像头", () -> {
                });
                build.addItem("大屏", () -> {
                });
                build.addItem("移除", "#F54A45", () -> {
                });
                build.setTitle("");
                if (userHub.isScreenShare()) {
                    build.removeItem("关闭麦克风");
                    build.removeItem("关闭摄像头");
                    build.removeItem("移除");
                    build.removeItem("修改昵称");
                    if (!userHub.isAnchor()) {
                        build.removeItem("大屏");
                    }
                    build.createDialog(getActivity()).show();
                } else {
                    if (!userHub.isAnchor()) {
                        build.removeItem("移除");
                        build.removeItem("大屏");
                    }
                    // Your own row gets a fixed title, while other rows get a title that includes
                    // that user's nickname.
                    if (userHub.isSelf()) {
                        build.setTitle("直播间昵称（主持人/主播/参会人员，我）");
                    } else {
                        build.setTitle(String.format(Locale.CHINA, "对 %s 进行管理", userHub.getNickName()));
                    }
                    // After the list dialog is shown, any LiveOptionDialog still showing is
                    // dismissed and replaced by a new one for this user, whose callbacks lead to
                    // the kick and rename flows.
                    build.createDialog(getActivity()).show();
                    if (null != liveOptionDialog && liveOptionDialog.isShowing()) {
                        liveOptionDialog.dismiss();
                    }
                    liveOptionDialog = null;
                    liveOptionDialog = new LiveOptionDialog(getActivity());
                    liveOptionDialog.show(isPortait, userHub, new LiveOptionDialog.OnOptionListener() {
                        @Override
                        public void onKick(UserHub userInfo) {
                            onKickUser(userInfo);
                        }

                        @Override
                        public void onModifyUserName() {
                            // Reuses the rename dialog across taps; only closeMenu clears it, so a
                            // new one is created after that.
                            if (null == changeUserNameDialog) {
                                changeUserNameDialog = new ChangeUserNameDialog(getActivity());
                            }
                            changeUserNameDialog.show();
                        }
                    });
                }
            }

            private void onKickUser(UserHub u) {
                // Asks for confirmation first; the kick, sent by session id through the engine,
                // happens only in the dialog's onStop callback.
                new VenueStopDialog(getActivity()).show("移除房间", String.format(Locale.CHINA, "确定将 %s 移除房间吗？", u.getNickName()),
                        "确定", new VenueStopDialog.OnVenueListener() {
                            @Override
                            public void onStop() {
                                VenueEngine.getInstance().kickUser(u.getSessionId());
                            }
                        });
            }
        }
    }

    /**
     * Declares no callbacks; onAttach uses it only to require that the host implements it.
     */
    public interface OnPeopleListener {

    }
}
