/*
 * Shows either another user's profile or an incoming friend request, and sets what the shared
 * txtSendMessage button does. onCreate picks the mode from the intent. With a "pendency" extra it
 * shows the request, and onPendency wires the button to send a new request or accept this one.
 * Otherwise it reads a TIMUserProfile; refresh fills in the details, asks TIMFriendshipManager
 * whether this user is a friend and stores the answer in isFriend, which the button handler reads
 * to open a chat or a friend request. friendId goes to UserDetailsMoreActivity, and
 * onActivityResult closes this screen when that activity reports a deletion.
 */
package com.velrevex.app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendResponse;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.FriendPendency;
import com.velrevex.app.bean.WeChatEntity;
import com.velrevex.app.databinding.ActivityUserDetailsBinding;
import com.velrevex.app.db.PendencyDB;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.VIMUtils;
import com.velrevex.statuslibrary.StatusBarHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class UserDetailsActivity extends BaseActivity {

  private final String TAG = "UserDetailsActivity";

  /**
   * Request codes that onActivityResult switches on; this class itself starts only FRIEND_DELETE.
   */
  public static final int REMARKS = 10000;
  public static final int FRIEND_REMARKS = 20000;
  public static final int FRIEND_DELETE = 30000;

  private ActivityUserDetailsBinding mBinding;

  private TIMUserProfile timUserProfile;
  /**
   * Profile fields are stored as byte arrays keyed by field name; refresh turns them into text
   * with new String, which uses the platform default charset.
   */
  private Map<String, byte[]> customInfo;

  private String friendId;

  /**
   * Set only by the checkFriends callback, so until that answer arrives it stays false and a tap
   * on the button opens a friend request.
   */
  private boolean isFriend;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {

    final Window window = getWindow();
    // Layout-fullscreen flags let content draw under the status bar; on Lollipop and later the bar
    // background is drawn and made transparent.
    window.getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }

    StatusBarHelper.setStatusBarDarkMode(this);
    super.onCreate(savedInstanceState);
    addStack();
    mBinding = (ActivityUserDetailsBinding) bind(R.layout.activity_user_details);

    // Opens UserDetailsMoreActivity for friendId with request code FRIEND_DELETE; the two-second
    // throttle keeps a double tap from starting it twice.
    RxView.clicks(mBinding.imageMore)
        .throttleFirst(2, TimeUnit.SECONDS)
        .as(bindLifecycle(this))
        .subscribe(
            o -> {
              Intent intent = new Intent(UserDetailsActivity.this, UserDetailsMoreActivity.class);
              intent.putExtra("userID", friendId);
              startActivityForResult(intent, FRIEND_DELETE);
            });

    RxView.clicks(mBinding.imageBack)
        .throttleFirst(2, TimeUnit.SECONDS)
        .as(bindLifecycle(this))
        .subscribe(o -> removeStack(UserDetailsActivity.this));

    // Request mode: the details block is set INVISIBLE (it keeps its space), the more button is
    // hidden, and friendId is the request's numeric _id as a string. timUserProfile stays null
    // here and refresh is never called.
    if (getIntent().hasExtra("pendency")) {
      FriendPendency pendency = (FriendPendency) getIntent().getSerializableExtra("pendency");
      mBinding.linearPendency.setVisibility(View.VISIBLE);
      mBinding.linearNOResult.setVisibility(View.GONE);
      mBinding.linearDetails.setVisibility(View.INVISIBLE);
      GlideUtils.updateAvatar(
          mBinding.imageAvater, mBinding.txtAvatar, pendency.getNickname(), pendency.getFaceurl());
      mBinding.txtNickName.setText(pendency.getNickname());
      mBinding.editPendencyVerificationRequest.setText(pendency.getAddWording());
      mBinding.imageMore.setVisibility(View.GONE);
      friendId = String.valueOf(pendency.get_id());

      onPendency(pendency);
    } else {
      // Profile mode: refresh reads timUserProfile directly, so it can run before friendId is
      // assigned.
      timUserProfile = (TIMUserProfile) getIntent().getSerializableExtra("timUserProfile");
      customInfo = timUserProfile.getCustomInfo();
      refresh();
      friendId = timUserProfile.getIdentifier();
    }
  }

  /**
   * getAddTime is in seconds. For example, 1,700,000,000 gives (1,700,000,000 + 604,800) × 1000 =
   * 1,700,604,800,000 ms. Once the current time passes that, the button offers to send a new
   * request; before that, it accepts this one.
   */
  private void onPendency(final FriendPendency pendency) {
    // a pending request expires seven days after it was added
    long time = (pendency.getAddTime() + 604800L) * 1000L;
    if (time < System.currentTimeMillis()) {
      mBinding.txtSendMessage.setText("添加好友");
      // throttleLatest passes the first tap at once and then the latest tap at the end of each
      // two-second window, so a burst of taps can open the request screen twice.
      RxView.clicks(mBinding.txtSendMessage)
          .throttleLatest(2, TimeUnit.SECONDS)
          .as(this.bindLifecycle(this))
          .subscribe(
              o -> {
                Intent intent2 = new Intent(this, FriendRequestActivity.class);
                intent2.putExtra("identifier", pendency.getIdentifier());
                startActivity(intent2);
              });
    } else {
      mBinding.txtSendMessage.setText("通过验证");
      RxView.clicks(mBinding.txtSendMessage)
          .throttleLatest(2, TimeUnit.SECONDS)
          .as(this.bindLifecycle(this))
          .subscribe(
              o -> {
                // Accepts with response type 1, which doResponse's success path records as status
                // 2 in PendencyDB.
                doResponse(
                    pendency.get_id(), 1, pendency.getIdentifier(), "已接受");
              });
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are handled only for RESULT_OK with non-null data.
    if (resultCode == RESULT_OK && data != null) {
      switch (requestCode) {
        case REMARKS:
          if (data.hasExtra("remarks")) {
            String remarks = data.getStringExtra("remarks");
          }
          break;
        case FRIEND_REMARKS:
          if (data.hasExtra("remarks")) {
            String remarks = data.getStringExtra("remarks");
            // The remark is applied to the profile's identifier, so this case relies on
            // timUserProfile being set, that is, on profile mode.
            remarks(remarks, timUserProfile.getIdentifier());
          }
          break;
        case FRIEND_DELETE:
          // Without the "delete" extra the screen stays open; return here has the same effect as
          // break.
          if (!data.hasExtra("delete")) return;
          removeStack(UserDetailsActivity.this);
          break;
        default:
          break;
      }
    }
  }

  /**
   * On success the stored request status becomes 2 for type 1 and 3 for any other type, and the
   * screen closes. On error the call is logged, a failure tip is shown, and the screen stays open.
   */
  private void doResponse(final int _id, final int type, String identifier, final String txt) {
    TIMFriendResponse response = new TIMFriendResponse();
    response.setIdentifier(identifier);
    response.setResponseType(type);
    TIMFriendshipManager.getInstance()
        .doResponse(
            response,
            new TIMValueCallBack<TIMFriendResult>() {
              @Override
              public void onError(int i, String s) {
                Debug.e(
                    TAG,
                    String.format(Locale.CHINESE, "doResponse---------------> %d----------%s", i, s));
                showTip("操作失败");
              }

              @Override
              public void onSuccess(TIMFriendResult timUserProfiles) {
                if (type == 1) {
                  PendencyDB.getInstance()
                      .updatePendency(VenueApplication.getUserInfo().getUserId(), _id, 2);
                } else {
                  PendencyDB.getInstance()
                      .updatePendency(VenueApplication.getUserInfo().getUserId(), _id, 3);
                }
                removeStack(UserDetailsActivity.this);
              }
            });
  }

  private void remarks(String remarks, String friendID) {
    HashMap<String, Object> map = new HashMap<>();
    // The remark is sent as a map entry under the "Tag_SNS_IM_Remark" field key.
    map.put("Tag_SNS_IM_Remark", remarks);
    TIMFriendshipManager.getInstance()
        .modifyFriend(
            friendID,
            map,
            new TIMCallBack() {
              @Override
              public void onError(int i, String s) {
                // An error is only logged; the screen closes on both outcomes, so the user sees no
                // error tip.
                Debug.e(
                    TAG,
                    String.format(Locale.CHINESE, "modifyFriend---------------> %d----------%s", i, s));
                removeStack(UserDetailsActivity.this);
              }

              @Override
              public void onSuccess() {
                removeStack(UserDetailsActivity.this);
              }
            });
  }

  private void refresh() {

    // Only the presence of the extra matters, not its value.
    boolean isMobileAssistant = getIntent().hasExtra("isMobileAssistant");

    String phoneNum;

    if (isMobileAssistant) {
      // In assistant mode a fixed icon, fixed name and the signed-in user's own mobile number are
      // shown, with the no-result panel in place of the details.
      mBinding.imageAvater.setImageResource(R.drawable.venue_mobile_assistant);
      mBinding.txtPhoneNumber.setText(VenueApplication.getUserInfo().getMobile());
      mBinding.txtNickName.setText("文件传输助手");
      mBinding.txtCompany.setText("");
      mBinding.txtEmail.setText("");
      mBinding.linearNOResult.setVisibility(View.VISIBLE);
      mBinding.linearDetails.setVisibility(View.INVISIBLE);
    } else {
      GlideUtils.updateAvatar(
          mBinding.imageAvater,
          mBinding.txtAvatar,
          timUserProfile.getNickName(),
          timUserProfile.getFaceUrl());

      if (customInfo.containsKey("phoneNum")) {
        phoneNum = new String(customInfo.get("phoneNum"));
      } else {
        phoneNum = "";
      }

      // Masks the middle four digits: "12345678901" becomes "123" + "****" + "8901" =
      // "123****8901".
      if (!TextUtils.isEmpty(phoneNum)) {
        String subStr = phoneNum.substring(3, 7);
        phoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
      }

      mBinding.txtPhoneNumber.setText(phoneNum);

      mBinding.txtNickName.setText(timUserProfile.getNickName());

      // Company, Email and Area are each shown only when the key exists and its decoded text is
      // non-empty; otherwise the row is hidden with GONE, along with its divider where it has one
      // (Area has none).
      if (customInfo.containsKey("Company")
          && !TextUtils.isEmpty(new String(customInfo.get("Company")))) {
        mBinding.txtCompany.setText(new String(customInfo.get("Company")));
        mBinding.frameCompany.setVisibility(View.VISIBLE);
        mBinding.lineCompany.setVisibility(View.VISIBLE);
      } else {
        mBinding.frameCompany.setVisibility(View.GONE);
        mBinding.lineCompany.setVisibility(View.GONE);
      }

      if (customInfo.containsKey("Email")
          && !TextUtils.isEmpty(new String(customInfo.get("Email")))) {
        mBinding.txtEmail.setText(new String(customInfo.get("Email")));
        mBinding.frameEmail.setVisibility(View.VISIBLE);
        mBinding.lineEmail.setVisibility(View.VISIBLE);
      } else {
        mBinding.frameEmail.setVisibility(View.GONE);
        mBinding.lineEmail.setVisibility(View.GONE);
      }

      if (customInfo.containsKey("Area")
          && !TextUtils.isEmpty(new String(customInfo.get("Area")))) {
        mBinding.txtArea.setText(new String(customInfo.get("Area")));
        mBinding.frameArea.setVisibility(View.VISIBLE);
      } else {
        mBinding.frameArea.setVisibility(View.GONE);
      }

      // Gender 0 hides the row, and 1 and 2 show it with their labels. Any other value leaves the
      // text and visibility as the layout set them.
      if (timUserProfile.getGender() == 0) {
        mBinding.txtSex.setText("未知");
        mBinding.txtSex.setVisibility(View.GONE);
        mBinding.lineSex.setVisibility(View.GONE);
      } else if (timUserProfile.getGender() == 1) {
        mBinding.txtSex.setText("男");
        mBinding.txtSex.setVisibility(View.VISIBLE);
        mBinding.lineSex.setVisibility(View.VISIBLE);
      } else if (timUserProfile.getGender() == 2) {
        mBinding.txtSex.setText("女");
        mBinding.txtSex.setVisibility(View.VISIBLE);
        mBinding.lineSex.setVisibility(View.VISIBLE);
      }

      mBinding.linearNOResult.setVisibility(View.GONE);
      mBinding.linearDetails.setVisibility(View.VISIBLE);
    }

    // Runs in both the assistant and normal branches. Only one identifier is checked, so only the
    // first result is read below.
    TIMFriendCheckInfo checkInfo = new TIMFriendCheckInfo();
    checkInfo.setUsers(Collections.singletonList(timUserProfile.getIdentifier()));
    checkInfo.setCheckType(1);
    TIMFriendshipManager.getInstance()
        .checkFriends(
            checkInfo,
            new TIMValueCallBack<List<TIMCheckFriendResult>>() {
              @Override
              public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                Debug.e(
                    TAG,
                    String.format(Locale.CHINESE, "checkFriends---------------> %s", timCheckFriendResults.toString()));
                // The callback can arrive after onDestroy has set mBinding to null; this guard
                // stops it from touching a released binding.
                if (mBinding == null) return;
                // When the profile is the signed-in user, the friend check result is ignored: the
                // more button is hidden and the button sends a message.
                if (timUserProfile.getIdentifier().equals(VenueApplication.getUserInfo().getUserId())) {
                  // 自己
                  mBinding.imageMore.setVisibility(View.GONE);
                  mBinding.txtSendMessage.setText("发送消息");
                  isFriend = true;
                } else {
                  // An empty result leaves the button text and isFriend unchanged.
                  if (timCheckFriendResults.size() <= 0) return;
                  switch (timCheckFriendResults.get(0).getResultType()) {
                    // Result types 0 and 2 show "add friend" with the more button hidden; 1 and 3
                    // show "send message" with the more button visible.
                    case 0:
                    case 2:
                      mBinding.imageMore.setVisibility(View.GONE);
                      mBinding.txtSendMessage.setText("添加好友");
                      isFriend = false;
                      break;
                    case 1: // 已经是好友
                      mBinding.imageMore.setVisibility(View.VISIBLE);
                      mBinding.txtSendMessage.setText("发送消息");
                      isFriend = true;
                      break;
                    case 3:
                      mBinding.imageMore.setVisibility(View.VISIBLE);
                      mBinding.txtSendMessage.setText("发送消息");
                      isFriend = true;
                      break;
                    default:
                      break;
                  }
                }
              }

              @Override
              public void onError(int i, String s) {
                Debug.e(
                    TAG,
                    String.format(Locale.CHINESE, "checkFriends---------------> %d----------%s", i, s));
                showTip("数据加载失败");
              }
            });

    // isFriend is read at tap time, so the action follows the latest checkFriends answer.
    RxView.clicks(mBinding.txtSendMessage)
        .throttleLatest(2, TimeUnit.SECONDS)
        .as(this.bindLifecycle(this))
        .subscribe(
            o -> {
              if (timUserProfile == null) return;
              if (isFriend) {
                // The profile is fetched again before the chat opens, so ChatActivity gets the
                // current avatar and nickname rather than the ones passed in the intent.
                VIMUtils.queryUserProfile(timUserProfile.getIdentifier(), new TIMValueCallBack<TIMUserProfile>() {
                          @Override
                          public void onError(int i, String s) {
                            Debug.e(
                                TAG,
                                String.format(Locale.CHINESE, "queryUserProfile---------------> %d----------%s", i, s));
                            showTip("数据加载失败");
                          }

                          @Override
                          public void onSuccess(TIMUserProfile timUserProfile) {
                            Intent intent = new Intent(UserDetailsActivity.this, ChatActivity.class);
                            WeChatEntity entity = new WeChatEntity();
                            entity.setIdentifier(timUserProfile.getIdentifier());
                            entity.setAvatar(timUserProfile.getFaceUrl());
                            entity.setNickName(timUserProfile.getNickName());
                            intent.putExtra("wechat", entity);
                            startActivity(intent);
                          }
                        });

              } else {
                Intent intent2 = new Intent(this, FriendRequestActivity.class);
                intent2.putExtra("identifier", timUserProfile.getIdentifier());
                startActivity(intent2);
              }
            });
  }

  @Override
  protected boolean translucentFull() {
    return true;
  }

  @Override
  protected void onDestroy() {
    // Clearing mBinding here is what the null check in the checkFriends callback relies on.
    if (mBinding != null) mBinding.unbind();
    mBinding = null;

    super.onDestroy();
  }
}
