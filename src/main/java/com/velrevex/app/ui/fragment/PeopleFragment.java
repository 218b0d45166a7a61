/*
 * Shows the participants of a session in a list and, for anchor and admin roles, lets the user
 * mute or unmute everyone and open a per-participant menu to toggle that user's audio or video or
 * remove them. newInstance packs the role, location entity and session id into arguments that
 * onCreate unpacks. onCreateView builds the list and wires the buttons, and updateData later
 * replaces the list and refreshes the adapter. The view holders read the fragment's userInfos,
 * sessionId and role; a tap on a row stores the chosen user in mSelectedUserInfo along with its
 * audio and video state, which the menu button handlers then act on and clear.
 */
package com.velrevex.app.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.databinding.FragmentPeopleBinding;
import com.velrevex.app.utils.LanguageConvent;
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

/**
 * @ClassName PeopleFragment
 */
public class PeopleFragment extends Fragment {

    private FragmentPeopleBinding mBinding;
    /**
     * Backs the adapter directly (getItemCount and onBindViewHolder read it), so once the view
     * exists it must only be reassigned together with a notifyDataSetChanged call.
     */
    private List<UserHub> userInfos = new ArrayList<>();
    private Role role;
    /**
     * Session id of the local user; a row whose session id equals it gets the self suffix in its
     * name.
     */
    private String sessionId = "";
    private ParticipantAdapter participantAdapter;
    /**
     * Saved in onCreateView so the adapter can inflate rows, which means rows can only be created
     * after onCreateView runs.
     */
    private LayoutInflater inflater;
    /**
     * User whose option menu is open, or null when the menu is closed; set by a row tap and
     * cleared by the menu actions and by closeMenu.
     */
    private UserHub mSelectedUserInfo;
    /**
     * Video state of mSelectedUserInfo captured when its menu opens; decides whether the video
     * action disables or enables, and is flipped afterwards.
     */
    private boolean mVideoEnabled = true;
    /**
     * Audio state of mSelectedUserInfo captured when its menu opens; decides whether the mute
     * action disables or enables, and is flipped afterwards.
     */
    private boolean mAudioEnabled = true;

    public PeopleFragment() {
        // Required empty public constructor
    }

    /**
     * The argument keys here must match the ones read in onCreate; role and entity travel as
     * Serializable values.
     */
    public static PeopleFragment newInstance(Role role, OnLocationEntity entity, String sessionId) {
        PeopleFragment fragment = new PeopleFragment();
        Bundle args = new Bundle();
        args.putSerializable("role", role);
        args.putSerializable("locationEntity", entity);
        args.putString("sessionId", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            role = (Role) getArguments().getSerializable("role");
            // Takes the participant list straight from the entity, without the anchor-first
            // reordering that updateData applies.
            userInfos = ((OnLocationEntity) getArguments().getSerializable("locationEntity")).getData();
            sessionId = getArguments().getString("sessionId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        View view = inflater.inflate(R.layout.fragment_people, container, false);
        mBinding = DataBindingUtil.bind(view);
        mBinding.recyclerViewParticipant.setHasFixedSize(true);
        // With no item animator, the full notifyDataSetChanged refreshes redraw rows without
        // change animations.
        mBinding.recyclerViewParticipant.setItemAnimator(null);
        mBinding.recyclerViewParticipant.setLayoutManager(new LinearLayoutManager(getContext()));
        participantAdapter = new ParticipantAdapter();
        mBinding.recyclerViewParticipant.setAdapter(participantAdapter);
        // Must run after mBinding is set, since each subscription observes a view held by the
        // binding.
        onClick();

        // Only anchors and admins get the mute-all bar
        if (role == Role.Anchor || role == Role.Admin) {
            mBinding.linearMuteBar.setVisibility(View.VISIBLE);
        } else {
            mBinding.linearMuteBar.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Subscribes each bar and menu button to its clicks. throttleFirst passes the first click and
     * drops any further click within one second of it, and each subscription is passed through
     * BaseActivity.bindLifecycle(this).
     */
    private void onClick() {
        RxView.clicks(mBinding.btnMuteAll).throttleFirst(1, TimeUnit.SECONDS).as(BaseActivity.bindLifecycle(this)).
                subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Applies to every participant at once and leaves mSelectedUserInfo and
                        // the menu untouched.
                        VenueEngine.getInstance().changeAllVoiceEnable(false);
                    }
                });
        RxView.clicks(mBinding.btnUnMuteAll).throttleFirst(1, TimeUnit.SECONDS).as(BaseActivity.bindLifecycle(this)).
                subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        VenueEngine.getInstance().changeAllVoiceEnable(true);
                    }
                });
        // Tapping the option overlay itself dismisses the menu without acting on any user.
        RxView.clicks(mBinding.frameOption).throttleFirst(1, TimeUnit.SECONDS).as(BaseActivity.bindLifecycle(this)).
                subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        mSelectedUserInfo = null;
                        mBinding.frameOption.setVisibility(View.GONE);
                    }
                });
        RxView.clicks(mBinding.txtMute).throttleFirst(1, TimeUnit.SECONDS).as(BaseActivity.bindLifecycle(this)).
                subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Drops a tap that arrives after the menu was already closed and the
                        // selection cleared.
                        if (mSelectedUserInfo == null) return;

                        // Acts on the state captured when the row was tapped. For example, a user
                        // opened with audio on gets disableUserAudio and mAudioEnabled becomes
                        // false. The row's mic icon changes only when updateData brings new data.
                        if (mAudioEnabled) {
                            VenueEngine.getInstance().disableUserAudio(mSelectedUserInfo.getSessionId());
                        } else {
                            VenueEngine.getInstance().enableUserAudio(mSelectedUserInfo.getSessionId());
                        }
                        mAudioEnabled = !mAudioEnabled;
                        mSelectedUserInfo = null;
                        mBinding.frameOption.setVisibility(View.GONE);
                    }
                });
        RxView.clicks(mBinding.txtBigScreen).throttleFirst(1, TimeUnit.SECONDS).as(BaseActivity.bindLifecycle(this)).
                subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (mSelectedUserInfo == null) return;
                        mSelectedUserInfo = null;
                        mBinding.frameOption.setVisibility(View.GONE);
                    }
                });
        RxView.clicks(mBinding.txtVideo).throttleFirst(1, TimeUnit.SECONDS).as(BaseActivity.bindLifecycle(this)).
                subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        if (mSelectedUserInfo == null) return;
                        // Same pattern as the mute action: video captured as on is disabled, video
                        // captured as off is enabled, then the flag flips.
                        if (mVideoEnabled) {
                            VenueEngine.getInstance().disableUserVideo(mSelectedUserInfo.getSessionId());
                        } else {
                            VenueEngine.getInstance().enableUserVideo(mSelectedUserInfo.getSessionId());
                        }
                        mVideoEnabled = !mVideoEnabled;
                        mSelectedUserInfo = null;
                        mBinding.frameOption.setVisibility(View.GONE);
                    }
                });
        RxView.clicks(mBinding.txtRemove).throttleFirst(1, TimeUnit.SECONDS).as(BaseActivity.bindLifecycle(this)).
                subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        VenueEngine.getInstance().kickUser(mSelectedUserInfo.getSessionId());
                        mBinding.frameOption.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Replaces the list with the entity's participants, moving the first anchor found to the top,
     * and redraws every row. The swap edits the entity's own list in place: with five users and
     * the first anchor at index 3, entries 0 and 3 trade places, so the former first user ends up
     * at index 3. Requires onCreateView to have run, because participantAdapter is used.
     */
    public void updateData(OnLocationEntity entity, String sessionId) {
        this.sessionId = sessionId;
        List<UserHub> userInfos = entity.getData();
        int anoderAnchorIndex = -1;
        int size = userInfos.size();
        for (int i = 0; i < size; i++) {
            if (userInfos.get(i).isAnchor()) {
                anoderAnchorIndex = i;
                break;
            }
        }
        // Move the first anchor to the top of the list
        if (size > 1 && anoderAnchorIndex > 0) {
            // Order is left unchanged for a list of one, for an anchor already at index 0, and
            // when there is no anchor (index stays -1).
            Collections.swap(userInfos, 0, anoderAnchorIndex);
        }
        this.userInfos = userInfos;
        participantAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the per-user menu and forgets the selection without changing any user, so callers
     * outside the fragment can dismiss it.
     */
    public void closeMenu() {
        mSelectedUserInfo = null;
        mBinding.frameOption.setVisibility(View.GONE);
    }

    /**
     * Holds no data of its own and reads the fragment's userInfos field, so list changes appear
     * only after a notify call.
     */
    public class ParticipantAdapter extends RecyclerView.Adapter<ParticipantAdapter.ParticipantViewHodler> {

        @Override
        public ParticipantViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the inflater saved in onCreateView.
            View view = inflater.inflate(R.layout.dialog_item_participant_layout, parent, false);
            return new ParticipantViewHodler(view);
        }

        @Override
        public void onBindViewHolder(ParticipantViewHodler holder, int position) {
            holder.update(userInfos.get(position));
        }

        @Override
        public int getItemCount() {
            return userInfos.size();
        }

        public class ParticipantViewHodler extends RecyclerView.ViewHolder {
            public TextView txtNickName;
            public TextView txtIcon;
            public ImageView imageIcon;
            public ImageView imageVideo;
            public ImageView imageMic;
            public LinearLayout linearBar;
            public FrameLayout frameIcon;
            /**
             * Participant last bound to this holder. The row click listener reads it at tap time,
             * so a recycled holder acts on its current user.
             */
            private UserHub userHub;

            public ParticipantViewHodler(View itemView) {
                super(itemView);
                txtNickName = itemView.findViewById(R.id.txtNickName);
                txtIcon = itemView.findViewById(R.id.txtIcon);
                imageIcon = itemView.findViewById(R.id.imageIcon);
                imageVideo = itemView.findViewById(R.id.imageVideo);
                imageMic = itemView.findViewById(R.id.imageMic);
                linearBar = itemView.findViewById(R.id.linearBar);
                frameIcon = itemView.findViewById(R.id.frameIcon);
            }

            /**
             * With no URL, puts the character from LanguageConvent.getFirstChar in txtIcon and
             * fills the circle-cropped icon with the color string that getFirstColor gives for it.
             * Color.parseColor throws if that string is not a valid color. Otherwise it loads the
             * image at url, circle-cropped.
             */
            private void updateAvatar(String nickname, String url) {
                if (TextUtils.isEmpty(url)) {
                    String textIcon = LanguageConvent.getFirstChar(nickname);
                    txtIcon.setText(textIcon);
                    RequestOptions options3 = RequestOptions.bitmapTransform(new CircleCrop()).
                            dontAnimate().skipMemoryCache(false);
                    Glide.with(getContext())
                            .load(new ColorDrawable(Color.parseColor(LanguageConvent.getFirstColor(textIcon))))
                            .apply(options3)
                            .into(imageIcon);
                } else {
                    RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop()).
                            dontAnimate().skipMemoryCache(false);
                    Glide.with(getContext())
                            .load(url)
                            .apply(options1)
                            .into(imageIcon);
                }
            }

            /**
             * Binds one participant: the name with its suffix, the mic and camera icons and, for
             * anchor and admin viewers, the tap listener.
             */
            public void update(UserHub userHub) {
                this.userHub = userHub;
                String nickName = userHub.getNickName();
                StringBuffer nickNameSb = new StringBuffer();
                // A row that is both the local user and an anchor gets one combined suffix.
                // Otherwise the self suffix and the anchor suffix are appended independently, so a
                // remote non-anchor participant gets none.
                if (userHub.getSessionId().equals(sessionId) && userHub.isAnchor()) {
                    nickNameSb.append("(主播/自己)");
                } else {
                    if (userHub.getSessionId().equals(sessionId)) {
                        nickNameSb.append("(我)");
                    }
                    if (userHub.isAnchor()) {
                        nickNameSb.append("(主播)");
                    }
                }

                SpannableString builder = new SpannableString(String.format(Locale.CHINESE, "%s%s", nickName, nickNameSb));
                // Greys only the appended suffix, because the span starts after the nickname and
                // runs to the end. For example, a 4-character name with a 3-character suffix spans
                // indices 4 to 7; with no suffix the span is empty.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#949392")), nickName.length(), nickName.length() + nickNameSb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                txtNickName.setText(builder);
                // Screen-share rows hide the mic and camera icons entirely.
                if (userHub.isScreenShare()) {
                    imageMic.setVisibility(View.GONE);
                    imageVideo.setVisibility(View.GONE);
                } else {
                    imageMic.setVisibility(View.VISIBLE);
                    imageVideo.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(nickName)) {
                    // Puts the nickname's first character in the text avatar; an empty name leaves
                    // whatever text the recycled view already held.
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
                // Only anchor and admin viewers get the tap menu; for other roles no click
                // listener is set here.
                if (role == Role.Anchor || role == Role.Admin) {
                    onAnchor();
                }
            }

            /**
             * Installs a listener that opens the option menu for this row's user. It captures that
             * user's audio and video state into the fragment fields the menu actions use, and
             * labels the mute and video items for the action they will take.
             */
            public void onAnchor() {
                // Tapping a participant opens the option menu for that user
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectedUserInfo = userHub;
                        mAudioEnabled = mSelectedUserInfo.isAudioEnable();
                        mVideoEnabled = mSelectedUserInfo.isVideoEnable();
                        mBinding.frameOption.setVisibility(View.VISIBLE);
                        if (mAudioEnabled) {
                            mBinding.txtMute.setText("静音");
                        } else {
                            mBinding.txtMute.setText("取消静音");
                        }
                        if (mVideoEnabled) {
                            mBinding.txtVideo.setText("停止视频");
                        } else {
                            mBinding.txtVideo.setText("开启视频");
                        }

                        // Anchors cannot be removed; screen shares get no audio/video options
                        if (userHub.isAnchor()) {
                            mBinding.txtRemove.setVisibility(View.GONE);
                            if (userHub.isScreenShare()) {
                                mBinding.txtVideo.setVisibility(View.GONE);
                                mBinding.txtMute.setVisibility(View.GONE);
                            } else {
                                mBinding.txtVideo.setVisibility(View.VISIBLE);
                                mBinding.txtMute.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // For non-anchors, removal is offered only when the row is not a
                            // screen share.
                            mBinding.txtRemove.setVisibility(View.VISIBLE);
                            if (userHub.isScreenShare()) {
                                mBinding.txtVideo.setVisibility(View.GONE);
                                mBinding.txtMute.setVisibility(View.GONE);
                                mBinding.txtRemove.setVisibility(View.GONE);
                            } else {
                                mBinding.txtVideo.setVisibility(View.VISIBLE);
                                mBinding.txtMute.setVisibility(View.VISIBLE);
                                mBinding.txtRemove.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
            }
        }
    }

    public interface OnPeopleListener {
    }
}
