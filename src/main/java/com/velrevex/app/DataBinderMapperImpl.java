/*
 * Maps Android layout resources to the binding classes built over their inflated views, and
 * answers the reverse lookups a data binding mapper must provide. A layout resource id is first
 * turned into a dense internal id from 1 to 68 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then requires the root view to carry a tag and routes the internal id, in blocks of 50, to one
 * of two switch methods that check the tag and construct the matching BindingImpl. getLayoutId
 * goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a numeric id into a name through InnerBrLookup. All three tables are
 * filled only in static initializers and only read afterwards, and collectDependencies lists the
 * androidx base adapters mapper alongside this one.
 */
package com.velrevex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velrevex.app.databinding.ActivityAddFriendBindingImpl;
import com.velrevex.app.databinding.ActivityAddressBookBindingImpl;
import com.velrevex.app.databinding.ActivityAreaBindingImpl;
import com.velrevex.app.databinding.ActivityAttendeeBindingImpl;
import com.velrevex.app.databinding.ActivityBeautyBindingImpl;
import com.velrevex.app.databinding.ActivityCalendarVideoBindingImpl;
import com.velrevex.app.databinding.ActivityChatBindingImpl;
import com.velrevex.app.databinding.ActivityCityBindingImpl;
import com.velrevex.app.databinding.ActivityForgetPasswordBindingImpl;
import com.velrevex.app.databinding.ActivityFriendRequestMessageBindingImpl;
import com.velrevex.app.databinding.ActivityHistoricalVideoBindingImpl;
import com.velrevex.app.databinding.ActivityInteractionDetailsBindingImpl;
import com.velrevex.app.databinding.ActivityJoinBindingImpl;
import com.velrevex.app.databinding.ActivityLiveBindingImpl;
import com.velrevex.app.databinding.ActivityLoginBindingImpl;
import com.velrevex.app.databinding.ActivityMainBindingImpl;
import com.velrevex.app.databinding.ActivityManagementBackgroundBindingImpl;
import com.velrevex.app.databinding.ActivityModifyAvatarBindingImpl;
import com.velrevex.app.databinding.ActivityModifyEmailBindingImpl;
import com.velrevex.app.databinding.ActivityModifyPasswordBindingImpl;
import com.velrevex.app.databinding.ActivityModifyPhoneBindingImpl;
import com.velrevex.app.databinding.ActivityModifyUserInfoBindingImpl;
import com.velrevex.app.databinding.ActivityNewAboutBindingImpl;
import com.velrevex.app.databinding.ActivityNewArrangeInteractionOneBindingImpl;
import com.velrevex.app.databinding.ActivityNewEntranceBindingImpl;
import com.velrevex.app.databinding.ActivityNewInvitbBindingImpl;
import com.velrevex.app.databinding.ActivityNewLiveInvitbBindingImpl;
import com.velrevex.app.databinding.ActivityNewUserSettingBindingImpl;
import com.velrevex.app.databinding.ActivityPendencyListBindingImpl;
import com.velrevex.app.databinding.ActivityPerfectInformationBindingImpl;
import com.velrevex.app.databinding.ActivityPhoneNumberSearchBindingImpl;
import com.velrevex.app.databinding.ActivityPrivacyAuthorityBindingImpl;
import com.velrevex.app.databinding.ActivityRegisterBindingImpl;
import com.velrevex.app.databinding.ActivityRemarksBindingImpl;
import com.velrevex.app.databinding.ActivityScreenCapturerBindingImpl;
import com.velrevex.app.databinding.ActivityScrollingBindingImpl;
import com.velrevex.app.databinding.ActivitySearchVideoBindingImpl;
import com.velrevex.app.databinding.ActivitySendInvitbBindingImpl;
import com.velrevex.app.databinding.ActivitySmsinvitationBindingImpl;
import com.velrevex.app.databinding.ActivitySplashBindingImpl;
import com.velrevex.app.databinding.ActivityUpdatePasswordBindingImpl;
import com.velrevex.app.databinding.ActivityUserDetailsBindingImpl;
import com.velrevex.app.databinding.ActivityUserDetailsMoreBindingImpl;
import com.velrevex.app.databinding.ActivityUserInfoBindingImpl;
import com.velrevex.app.databinding.ActivityVerifiedBindingImpl;
import com.velrevex.app.databinding.ActivityVerifiedDetailsBindingImpl;
import com.velrevex.app.databinding.ActivityWeChatBindingImpl;
import com.velrevex.app.databinding.ActivityWebBindingImpl;
import com.velrevex.app.databinding.ContactPersonFragmentBindingImpl;
import com.velrevex.app.databinding.DialogSendInvitbBindingImpl;
import com.velrevex.app.databinding.FragmentEnterpriseCertificationBindingImpl;
import com.velrevex.app.databinding.FragmentHistoricallInteractionBindingImpl;
import com.velrevex.app.databinding.FragmentLandscapeBindingImpl;
import com.velrevex.app.databinding.FragmentLiveAttendeeBindingImpl;
import com.velrevex.app.databinding.FragmentLiveImBindingImpl;
import com.velrevex.app.databinding.FragmentLivePeopleBindingImpl;
import com.velrevex.app.databinding.FragmentNewInteractionBindingImpl;
import com.velrevex.app.databinding.FragmentNewPeopleBindingImpl;
import com.velrevex.app.databinding.FragmentPeopleBindingImpl;
import com.velrevex.app.databinding.FragmentPersonalAuthenticationBindingImpl;
import com.velrevex.app.databinding.FragmentPortraitBindingImpl;
import com.velrevex.app.databinding.HomeFragmentNewBindingImpl;
import com.velrevex.app.databinding.LoginPasswordFragmentBindingImpl;
import com.velrevex.app.databinding.LoginVerificationCodeFragmentBindingImpl;
import com.velrevex.app.databinding.MeetingFragmentBindingImpl;
import com.velrevex.app.databinding.MessageFragmentBindingImpl;
import com.velrevex.app.databinding.VideoFragmentBindingImpl;
import com.velrevex.app.databinding.ViewConversationItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers with a binding, a resource id or a name for inputs this mapper knows, and
 * with null or 0 for inputs it does not, so callers must treat null and 0 as "not handled here"
 * rather than as errors.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids are dense and start at 1, one per layout, so that 0 stays free to mean "not
   * found": SparseIntArray.get returns 0 for a missing key. The numbers follow the alphabetical
   * order of the layout file names, not necessarily the order in which the constants are declared.
   */
  private static final int LAYOUT_ACTIVITYADDFRIEND = 1;

  private static final int LAYOUT_ACTIVITYADDRESSBOOK = 2;

  private static final int LAYOUT_ACTIVITYAREA = 3;

  private static final int LAYOUT_ACTIVITYATTENDEE = 4;

  private static final int LAYOUT_ACTIVITYBEAUTY = 5;

  private static final int LAYOUT_ACTIVITYCALENDARVIDEO = 6;

  private static final int LAYOUT_ACTIVITYCHAT = 7;

  private static final int LAYOUT_ACTIVITYCITY = 8;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYFRIENDREQUESTMESSAGE = 10;

  private static final int LAYOUT_ACTIVITYHISTORICALVIDEO = 11;

  private static final int LAYOUT_ACTIVITYINTERACTIONDETAILS = 12;

  private static final int LAYOUT_ACTIVITYJOIN = 13;

  private static final int LAYOUT_ACTIVITYLIVE = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMANAGEMENTBACKGROUND = 17;

  private static final int LAYOUT_ACTIVITYMODIFYAVATAR = 18;

  private static final int LAYOUT_ACTIVITYMODIFYEMAIL = 19;

  private static final int LAYOUT_ACTIVITYMODIFYPASSWORD = 20;

  private static final int LAYOUT_ACTIVITYMODIFYPHONE = 21;

  private static final int LAYOUT_ACTIVITYMODIFYUSERINFO = 22;

  private static final int LAYOUT_ACTIVITYNEWABOUT = 23;

  private static final int LAYOUT_ACTIVITYNEWARRANGEINTERACTIONONE = 24;

  private static final int LAYOUT_ACTIVITYNEWENTRANCE = 25;

  private static final int LAYOUT_ACTIVITYNEWINVITB = 26;

  private static final int LAYOUT_ACTIVITYNEWLIVEINVITB = 27;

  private static final int LAYOUT_ACTIVITYNEWUSERSETTING = 28;

  private static final int LAYOUT_ACTIVITYPENDENCYLIST = 29;

  private static final int LAYOUT_ACTIVITYPERFECTINFORMATION = 30;

  private static final int LAYOUT_ACTIVITYPHONENUMBERSEARCH = 31;

  private static final int LAYOUT_ACTIVITYPRIVACYAUTHORITY = 32;

  private static final int LAYOUT_ACTIVITYREGISTER = 33;

  private static final int LAYOUT_ACTIVITYREMARKS = 34;

  private static final int LAYOUT_ACTIVITYSCREENCAPTURER = 35;

  private static final int LAYOUT_ACTIVITYSCROLLING = 36;

  private static final int LAYOUT_ACTIVITYSEARCHVIDEO = 37;

  private static final int LAYOUT_ACTIVITYSENDINVITB = 38;

  private static final int LAYOUT_ACTIVITYSMSINVITATION = 39;

  private static final int LAYOUT_ACTIVITYSPLASH = 40;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORD = 41;

  private static final int LAYOUT_ACTIVITYUSERDETAILS = 42;

  private static final int LAYOUT_ACTIVITYUSERDETAILSMORE = 43;

  private static final int LAYOUT_ACTIVITYUSERINFO = 44;

  private static final int LAYOUT_ACTIVITYVERIFIED = 45;

  private static final int LAYOUT_ACTIVITYVERIFIEDDETAILS = 46;

  /**
   * LAYOUT_ACTIVITYWEB is 48 while LAYOUT_ACTIVITYWECHAT, declared after it, is 47. The numbering
   * follows the layout names, and activity_we_chat sorts before activity_web because the
   * underscore after "we" (0x5F) comes before "b" (0x62).
   */
  private static final int LAYOUT_ACTIVITYWEB = 48;

  /**
   * The switches match on value, so declaration order here has no effect. What matters is that 47
   * stays unique and inside 1..50, which keeps this layout dispatched to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYWECHAT = 47;

  private static final int LAYOUT_CONTACTPERSONFRAGMENT = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, because (50 - 1) / 50 = 0. The next
   * constant, 51, gives (51 - 1) / 50 = 1 and goes to internalGetViewDataBinding1, so a layout
   * renumbered across this boundary must also have its case moved to the other switch method.
   */
  private static final int LAYOUT_DIALOGSENDINVITB = 50;

  private static final int LAYOUT_FRAGMENTENTERPRISECERTIFICATION = 51;

  private static final int LAYOUT_FRAGMENTHISTORICALLINTERACTION = 52;

  private static final int LAYOUT_FRAGMENTLANDSCAPE = 53;

  private static final int LAYOUT_FRAGMENTLIVEATTENDEE = 54;

  private static final int LAYOUT_FRAGMENTLIVEIM = 55;

  private static final int LAYOUT_FRAGMENTLIVEPEOPLE = 56;

  private static final int LAYOUT_FRAGMENTNEWINTERACTION = 57;

  private static final int LAYOUT_FRAGMENTNEWPEOPLE = 58;

  private static final int LAYOUT_FRAGMENTPEOPLE = 59;

  private static final int LAYOUT_FRAGMENTPERSONALAUTHENTICATION = 60;

  private static final int LAYOUT_FRAGMENTPORTRAIT = 61;

  private static final int LAYOUT_HOMEFRAGMENTNEW = 62;

  private static final int LAYOUT_LOGINPASSWORDFRAGMENT = 63;

  private static final int LAYOUT_LOGINVERIFICATIONCODEFRAGMENT = 64;

  private static final int LAYOUT_MEETINGFRAGMENT = 65;

  private static final int LAYOUT_MESSAGEFRAGMENT = 66;

  private static final int LAYOUT_VIDEOFRAGMENT = 67;

  /**
   * 68 is the highest internal id and equals the number of layouts, and both lookup tables are
   * sized to it. Adding a layout means a new constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a
   * tag entry in InnerLayoutIdLookup and a case in the switch method whose 50-id block contains
   * the new value. Without all four, getDataBinder returns null or getLayoutId returns 0 for it.
   */
  private static final int LAYOUT_VIEWCONVERSATIONITEM = 68;

  /**
   * Keyed by R.layout resource ids and valued by the dense internal ids above. SparseIntArray
   * keeps its keys sorted and finds them by binary search, and its get returns 0 for an absent
   * key, which getDataBinder reads as an unknown layout. The capacity of 68 matches the number of
   * put calls below, so filling it never grows the backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each entry pairs one resource with one internal id. A resource left out here never reaches
    // its switch case, even if that case exists. If two resources shared one internal id, both
    // would reach the same case, and the tag check there would reject the one whose tag does not
    // match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_friend, LAYOUT_ACTIVITYADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_book, LAYOUT_ACTIVITYADDRESSBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area, LAYOUT_ACTIVITYAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_attendee, LAYOUT_ACTIVITYATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beauty, LAYOUT_ACTIVITYBEAUTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar_video, LAYOUT_ACTIVITYCALENDARVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city, LAYOUT_ACTIVITYCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_friend_request_message, LAYOUT_ACTIVITYFRIENDREQUESTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_historical_video, LAYOUT_ACTIVITYHISTORICALVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_interaction_details, LAYOUT_ACTIVITYINTERACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join, LAYOUT_ACTIVITYJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // Worked trace: for R.layout.activity_main this lookup yields 16, (16 - 1) / 50 = 0, so
    // internalGetViewDataBinding0 runs its LAYOUT_ACTIVITYMAIN case and expects the tag
    // "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_management_background, LAYOUT_ACTIVITYMANAGEMENTBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_avatar, LAYOUT_ACTIVITYMODIFYAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_email, LAYOUT_ACTIVITYMODIFYEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_password, LAYOUT_ACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_phone, LAYOUT_ACTIVITYMODIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_user_info, LAYOUT_ACTIVITYMODIFYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_about, LAYOUT_ACTIVITYNEWABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_arrange_interaction_one, LAYOUT_ACTIVITYNEWARRANGEINTERACTIONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_entrance, LAYOUT_ACTIVITYNEWENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_invitb, LAYOUT_ACTIVITYNEWINVITB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_live_invitb, LAYOUT_ACTIVITYNEWLIVEINVITB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_user_setting, LAYOUT_ACTIVITYNEWUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pendency_list, LAYOUT_ACTIVITYPENDENCYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_information, LAYOUT_ACTIVITYPERFECTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_number_search, LAYOUT_ACTIVITYPHONENUMBERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_authority, LAYOUT_ACTIVITYPRIVACYAUTHORITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remarks, LAYOUT_ACTIVITYREMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_screen_capturer, LAYOUT_ACTIVITYSCREENCAPTURER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scrolling, LAYOUT_ACTIVITYSCROLLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_video, LAYOUT_ACTIVITYSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_invitb, LAYOUT_ACTIVITYSENDINVITB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_smsinvitation, LAYOUT_ACTIVITYSMSINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password, LAYOUT_ACTIVITYUPDATEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_details, LAYOUT_ACTIVITYUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_details_more, LAYOUT_ACTIVITYUSERDETAILSMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verified, LAYOUT_ACTIVITYVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verified_details, LAYOUT_ACTIVITYVERIFIEDDETAILS);
    // activity_we_chat is put before activity_web, matching their internal ids 47 and 48.
    // Insertion order has no effect on lookups, since SparseIntArray keeps keys sorted by value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_we_chat, LAYOUT_ACTIVITYWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_person_fragment, LAYOUT_CONTACTPERSONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_send_invitb, LAYOUT_DIALOGSENDINVITB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enterprise_certification, LAYOUT_FRAGMENTENTERPRISECERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_historicall_interaction, LAYOUT_FRAGMENTHISTORICALLINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landscape, LAYOUT_FRAGMENTLANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_attendee, LAYOUT_FRAGMENTLIVEATTENDEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_im, LAYOUT_FRAGMENTLIVEIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_people, LAYOUT_FRAGMENTLIVEPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_interaction, LAYOUT_FRAGMENTNEWINTERACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_people, LAYOUT_FRAGMENTNEWPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_people, LAYOUT_FRAGMENTPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_authentication, LAYOUT_FRAGMENTPERSONALAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portrait, LAYOUT_FRAGMENTPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_new, LAYOUT_HOMEFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_password_fragment, LAYOUT_LOGINPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_verification_code_fragment, LAYOUT_LOGINVERIFICATIONCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meeting_fragment, LAYOUT_MEETINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_fragment, LAYOUT_MESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment, LAYOUT_VIDEOFRAGMENT);
    // This is the last of 68 puts. A constant with no entry here is never produced by the lookup,
    // so its switch case would be unreachable through getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_conversation_item, LAYOUT_VIEWCONVERSATIONITEM);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts the view only when its tag
   * equals the exact string "layout/<layout name>_0". Any other tag, including the tag of a
   * different layout, raises IllegalArgumentException naming the expected layout and the tag
   * received. The caller has already rejected a null tag. If internalId matches no case, control
   * leaves the switch and the method returns null rather than throwing.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case block ends by returning or throwing, so no case can fall through into the next
    // one even though there are no break statements.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADDFRIEND: {
        // The string literal is the receiver of equals, so a tag of any type is compared without a
        // ClassCastException. A non-String tag, such as an Integer, compares unequal and leads to
        // the throw below. Example: a view tagged "layout/activity_area_0" passed with internal id
        // 1 fails here and reports "The tag for activity_add_friend is invalid. Received:
        // layout/activity_area_0".
        if ("layout/activity_add_friend_0".equals(tag)) {
          // A new binding object is constructed on every call that reaches this line. Nothing in
          // this method caches bindings by view, so two calls for the same view yield two distinct
          // instances.
          return new ActivityAddFriendBindingImpl(component, view);
        }
        // The message builds its text by string concatenation, which calls toString on the tag, so
        // the received value appears as text whatever its type.
        throw new IllegalArgumentException("The tag for activity_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSBOOK: {
        if ("layout/activity_address_book_0".equals(tag)) {
          return new ActivityAddressBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAREA: {
        if ("layout/activity_area_0".equals(tag)) {
          return new ActivityAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYATTENDEE: {
        if ("layout/activity_attendee_0".equals(tag)) {
          return new ActivityAttendeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attendee is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEAUTY: {
        if ("layout/activity_beauty_0".equals(tag)) {
          return new ActivityBeautyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_beauty is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALENDARVIDEO: {
        if ("layout/activity_calendar_video_0".equals(tag)) {
          return new ActivityCalendarVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCITY: {
        if ("layout/activity_city_0".equals(tag)) {
          return new ActivityCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRIENDREQUESTMESSAGE: {
        if ("layout/activity_friend_request_message_0".equals(tag)) {
          return new ActivityFriendRequestMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_friend_request_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHISTORICALVIDEO: {
        if ("layout/activity_historical_video_0".equals(tag)) {
          return new ActivityHistoricalVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_historical_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERACTIONDETAILS: {
        if ("layout/activity_interaction_details_0".equals(tag)) {
          return new ActivityInteractionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_interaction_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOIN: {
        if ("layout/activity_join_0".equals(tag)) {
          return new ActivityJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVE: {
        if ("layout/activity_live_0".equals(tag)) {
          return new ActivityLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMANAGEMENTBACKGROUND: {
        if ("layout/activity_management_background_0".equals(tag)) {
          return new ActivityManagementBackgroundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_management_background is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYAVATAR: {
        if ("layout/activity_modify_avatar_0".equals(tag)) {
          return new ActivityModifyAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYEMAIL: {
        if ("layout/activity_modify_email_0".equals(tag)) {
          return new ActivityModifyEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_email is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPASSWORD: {
        if ("layout/activity_modify_password_0".equals(tag)) {
          return new ActivityModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYPHONE: {
        if ("layout/activity_modify_phone_0".equals(tag)) {
          return new ActivityModifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMODIFYUSERINFO: {
        if ("layout/activity_modify_user_info_0".equals(tag)) {
          return new ActivityModifyUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWABOUT: {
        if ("layout/activity_new_about_0".equals(tag)) {
          return new ActivityNewAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWARRANGEINTERACTIONONE: {
        if ("layout/activity_new_arrange_interaction_one_0".equals(tag)) {
          return new ActivityNewArrangeInteractionOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_arrange_interaction_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWENTRANCE: {
        if ("layout/activity_new_entrance_0".equals(tag)) {
          return new ActivityNewEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWINVITB: {
        if ("layout/activity_new_invitb_0".equals(tag)) {
          return new ActivityNewInvitbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_invitb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWLIVEINVITB: {
        if ("layout/activity_new_live_invitb_0".equals(tag)) {
          return new ActivityNewLiveInvitbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_live_invitb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWUSERSETTING: {
        if ("layout/activity_new_user_setting_0".equals(tag)) {
          return new ActivityNewUserSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_user_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPENDENCYLIST: {
        if ("layout/activity_pendency_list_0".equals(tag)) {
          return new ActivityPendencyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pendency_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERFECTINFORMATION: {
        if ("layout/activity_perfect_information_0".equals(tag)) {
          return new ActivityPerfectInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONENUMBERSEARCH: {
        if ("layout/activity_phone_number_search_0".equals(tag)) {
          return new ActivityPhoneNumberSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_number_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYAUTHORITY: {
        if ("layout/activity_privacy_authority_0".equals(tag)) {
          return new ActivityPrivacyAuthorityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_authority is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREMARKS: {
        if ("layout/activity_remarks_0".equals(tag)) {
          return new ActivityRemarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_remarks is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCREENCAPTURER: {
        if ("layout/activity_screen_capturer_0".equals(tag)) {
          return new ActivityScreenCapturerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_screen_capturer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCROLLING: {
        if ("layout/activity_scrolling_0".equals(tag)) {
          return new ActivityScrollingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scrolling is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCHVIDEO: {
        if ("layout/activity_search_video_0".equals(tag)) {
          return new ActivitySearchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSENDINVITB: {
        if ("layout/activity_send_invitb_0".equals(tag)) {
          return new ActivitySendInvitbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_invitb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMSINVITATION: {
        if ("layout/activity_smsinvitation_0".equals(tag)) {
          return new ActivitySmsinvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smsinvitation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPASSWORD: {
        if ("layout/activity_update_password_0".equals(tag)) {
          return new ActivityUpdatePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAILS: {
        if ("layout/activity_user_details_0".equals(tag)) {
          return new ActivityUserDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDETAILSMORE: {
        if ("layout/activity_user_details_more_0".equals(tag)) {
          return new ActivityUserDetailsMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_details_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERINFO: {
        if ("layout/activity_user_info_0".equals(tag)) {
          return new ActivityUserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFIED: {
        if ("layout/activity_verified_0".equals(tag)) {
          return new ActivityVerifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verified is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERIFIEDDETAILS: {
        if ("layout/activity_verified_details_0".equals(tag)) {
          return new ActivityVerifiedDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verified_details is invalid. Received: " + tag);
      }
      // Case 47, placed ahead of case 48 in the same order as the constants' values. The tag
      // literal spells the layout name with its underscore, "activity_we_chat", which differs from
      // the constant's name.
      case  LAYOUT_ACTIVITYWECHAT: {
        if ("layout/activity_we_chat_0".equals(tag)) {
          return new ActivityWeChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_we_chat is invalid. Received: " + tag);
      }
      // Case 48. Its tag "layout/activity_web_0" shares the prefix "layout/activity_we" with the
      // previous case, so equals must compare the whole string. A prefix match would confuse the
      // two cases.
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTPERSONFRAGMENT: {
        if ("layout/contact_person_fragment_0".equals(tag)) {
          return new ContactPersonFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_person_fragment is invalid. Received: " + tag);
      }
      // Last case of this method: LAYOUT_DIALOGSENDINVITB is 50, the top of the 1..50 block that
      // getDataBinder routes here.
      case  LAYOUT_DIALOGSENDINVITB: {
        if ("layout/dialog_send_invitb_0".equals(tag)) {
          return new DialogSendInvitbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_send_invitb is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases above, for example an id from 51..68
    // passed to this method directly. getDataBinder never does that, because its block arithmetic
    // sends those ids to internalGetViewDataBinding1.
    return null;
  }

  /**
   * Uses the same per-case tag check as internalGetViewDataBinding0, for internal ids 51 to 68.
   * The split point comes from the division by 50 in getDataBinder, not from the kind of layout.
   * This method holds 18 cases against 50 in the first.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // 51 is the first id handled here: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTENTERPRISECERTIFICATION: {
        if ("layout/fragment_enterprise_certification_0".equals(tag)) {
          return new FragmentEnterpriseCertificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enterprise_certification is invalid. Received: " + tag);
      }
      // The tag must carry the layout name exactly as spelled, "historicall" included. The
      // constant, the binding class and both lookup tables use that same spelling, so all of them
      // change together if the layout name does.
      case  LAYOUT_FRAGMENTHISTORICALLINTERACTION: {
        if ("layout/fragment_historicall_interaction_0".equals(tag)) {
          return new FragmentHistoricallInteractionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_historicall_interaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANDSCAPE: {
        if ("layout/fragment_landscape_0".equals(tag)) {
          return new FragmentLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEATTENDEE: {
        if ("layout/fragment_live_attendee_0".equals(tag)) {
          return new FragmentLiveAttendeeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_attendee is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEIM: {
        if ("layout/fragment_live_im_0".equals(tag)) {
          return new FragmentLiveImBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_im is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPEOPLE: {
        if ("layout/fragment_live_people_0".equals(tag)) {
          return new FragmentLivePeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_people is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWINTERACTION: {
        if ("layout/fragment_new_interaction_0".equals(tag)) {
          return new FragmentNewInteractionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_interaction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPEOPLE: {
        if ("layout/fragment_new_people_0".equals(tag)) {
          return new FragmentNewPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_people is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPEOPLE: {
        if ("layout/fragment_people_0".equals(tag)) {
          return new FragmentPeopleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_people is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALAUTHENTICATION: {
        if ("layout/fragment_personal_authentication_0".equals(tag)) {
          return new FragmentPersonalAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_authentication is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPORTRAIT: {
        if ("layout/fragment_portrait_0".equals(tag)) {
          return new FragmentPortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEFRAGMENTNEW: {
        if ("layout/home_fragment_new_0".equals(tag)) {
          return new HomeFragmentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINPASSWORDFRAGMENT: {
        if ("layout/login_password_fragment_0".equals(tag)) {
          return new LoginPasswordFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_password_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINVERIFICATIONCODEFRAGMENT: {
        if ("layout/login_verification_code_fragment_0".equals(tag)) {
          return new LoginVerificationCodeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_verification_code_fragment is invalid. Received: " + tag);
      }
      // Worked trace: R.layout.meeting_fragment maps to 65, (65 - 1) / 50 = 1, so this case runs
      // and returns a MeetingFragmentBindingImpl when the tag is "layout/meeting_fragment_0".
      case  LAYOUT_MEETINGFRAGMENT: {
        if ("layout/meeting_fragment_0".equals(tag)) {
          return new MeetingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meeting_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEFRAGMENT: {
        if ("layout/message_fragment_0".equals(tag)) {
          return new MessageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENT: {
        if ("layout/video_fragment_0".equals(tag)) {
          return new VideoFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment is invalid. Received: " + tag);
      }
      // Last case overall, internal id 68, which is the highest id any lookup entry produces.
      case  LAYOUT_VIEWCONVERSATIONITEM: {
        if ("layout/view_conversation_item_0".equals(tag)) {
          return new ViewConversationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_conversation_item is invalid. Received: " + tag);
      }
    }
    // Returns null for an internalId outside 51..68.
    return null;
  }

  /**
   * Resolves layoutId to an internal id, requires the root view to carry a tag, and dispatches by
   * block to one of the two switch methods. An unknown layoutId returns null without reading the
   * tag. A known layout either yields a binding or throws, depending on the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // No internal id is 0, so the 0 that SparseIntArray.get returns for a missing key always means
    // the layout is unknown to this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's own tag is read. view must be non-null for a known layout, since
      // getTag is called on it directly.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException, distinct from the
      // IllegalArgumentException the switch methods throw for a tag that is present but wrong.
      // Both happen before any binding is constructed.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids into blocks of 50: 1..50 give 0 and 51..100 give 1. Since ids
      // run only to 68, cases 0 and 1 are the only ones reachable. Subtracting 1 first keeps 50 in
      // block 0; without it, 50 / 50 would be 1 and id 50 would go to the wrong method.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returns null both for an unknown layoutId and for a block number with no case.
    return null;
  }

  /**
   * Takes several root views for one layout id. Null or empty input returns null at once. For a
   * known layout, only the tag of views[0] is read, and a null tag throws RuntimeException. No
   * binding object is built in this method, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length test runs before views[0] is read, so an empty array never causes an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] must be non-null for a known layout, since getTag is called on it. Elements after
      // the first are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for an unknown layoutId, whose lookup gives 0, without any tag being read.
    return null;
  }

  /**
   * Reverses the tag check, mapping a tag string such as "layout/video_fragment_0" to
   * R.layout.video_fragment. The first access to InnerLayoutIdLookup.sKeys runs that class's
   * static initializer, so its map is built on the first non-null call and reused afterwards.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, the same "not found" value used for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The result is held as an Integer and unboxed only after the null test. Assigning an absent
    // key's null straight to an int would throw NullPointerException during unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 means "not found", matching the convention of the layout lookup in getDataBinder. A tag
    // that differs in any character, such as one missing the "_0" suffix, also yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a numeric id in InnerBrLookup: for example 33 gives "viewModel" and 0
   * gives "_all". SparseArray.get returns null for an id with no entry, and that null is returned
   * unchanged, so callers must expect null for ids outside 0..33.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new mapper from the androidx base adapters
   * package. The initial capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. As a separate static nested class, it
   * is initialized only when sKeys is first accessed, on the first convertBrIdToString call, not
   * when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Holds 34 entries with ids 0..33 and no gaps, so the initial capacity of 34 holds them all
     * without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0 is "_all". The remaining names are numbered from 1 in ASCII alphabetical order; for
      // example "idCard" precedes "identificationNumber" because "C" sorts before "e".
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutViewModel");
      sKeys.put(2, "actualName");
      sKeys.put(3, "addFriendViewModel");
      sKeys.put(4, "arrangeInteractionViewModel");
      sKeys.put(5, "auditFailureMessage");
      sKeys.put(6, "checkVerfied");
      sKeys.put(7, "companyName");
      sKeys.put(8, "contactAddress");
      sKeys.put(9, "currentItem");
      sKeys.put(10, "enterpriseCertificationCheck");
      sKeys.put(11, "enterpriseCreditCode");
      sKeys.put(12, "fragments");
      sKeys.put(13, "frameAuditFailureVisibility");
      sKeys.put(14, "frameContainerVisibility");
      sKeys.put(15, "frameUnderReviewVisibility");
      sKeys.put(16, "idCard");
      sKeys.put(17, "identificationNumber");
      sKeys.put(18, "imageBusinessLicenseUrl");
      sKeys.put(19, "imageNegativeUrl");
      sKeys.put(20, "imagePositiveUrl");
      sKeys.put(21, "linearEnterpriseVisibility");
      sKeys.put(22, "linearPersonalVisibility");
      sKeys.put(23, "linearVerifiedSusscesVisibility");
      sKeys.put(24, "onCheckedChangeListener");
      sKeys.put(25, "onPageChangeListener");
      sKeys.put(26, "personalAuthenticationCheck");
      sKeys.put(27, "registeredAddress");
      sKeys.put(28, "roomInfo");
      sKeys.put(29, "timeCertificate");
      sKeys.put(30, "typeCertificate");
      sKeys.put(31, "verifiedViewModel");
      sKeys.put(32, "version");
      sKeys.put(33, "viewModel");
    }
  }

  /**
   * Maps tags to resources for getLayoutId, the inverse of the tag strings tested in the two
   * switch methods. Each key here equals one of those literals and is paired with the resource
   * whose internal id selects that case. Like InnerBrLookup, it is initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 68 up to 128 buckets. With the default load factor
     * of 0.75 the resize threshold is 96, so the 68 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Keys are complete tag strings, so a lookup matches only the exact text, including the
      // "layout/" prefix and the "_0" suffix.
      sKeys.put("layout/activity_add_friend_0", R.layout.activity_add_friend);
      sKeys.put("layout/activity_address_book_0", R.layout.activity_address_book);
      sKeys.put("layout/activity_area_0", R.layout.activity_area);
      sKeys.put("layout/activity_attendee_0", R.layout.activity_attendee);
      sKeys.put("layout/activity_beauty_0", R.layout.activity_beauty);
      sKeys.put("layout/activity_calendar_video_0", R.layout.activity_calendar_video);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_city_0", R.layout.activity_city);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_friend_request_message_0", R.layout.activity_friend_request_message);
      sKeys.put("layout/activity_historical_video_0", R.layout.activity_historical_video);
      sKeys.put("layout/activity_interaction_details_0", R.layout.activity_interaction_details);
      sKeys.put("layout/activity_join_0", R.layout.activity_join);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_management_background_0", R.layout.activity_management_background);
      sKeys.put("layout/activity_modify_avatar_0", R.layout.activity_modify_avatar);
      sKeys.put("layout/activity_modify_email_0", R.layout.activity_modify_email);
      sKeys.put("layout/activity_modify_password_0", R.layout.activity_modify_password);
      sKeys.put("layout/activity_modify_phone_0", R.layout.activity_modify_phone);
      sKeys.put("layout/activity_modify_user_info_0", R.layout.activity_modify_user_info);
      sKeys.put("layout/activity_new_about_0", R.layout.activity_new_about);
      sKeys.put("layout/activity_new_arrange_interaction_one_0", R.layout.activity_new_arrange_interaction_one);
      sKeys.put("layout/activity_new_entrance_0", R.layout.activity_new_entrance);
      sKeys.put("layout/activity_new_invitb_0", R.layout.activity_new_invitb);
      sKeys.put("layout/activity_new_live_invitb_0", R.layout.activity_new_live_invitb);
      sKeys.put("layout/activity_new_user_setting_0", R.layout.activity_new_user_setting);
      sKeys.put("layout/activity_pendency_list_0", R.layout.activity_pendency_list);
      sKeys.put("layout/activity_perfect_information_0", R.layout.activity_perfect_information);
      sKeys.put("layout/activity_phone_number_search_0", R.layout.activity_phone_number_search);
      sKeys.put("layout/activity_privacy_authority_0", R.layout.activity_privacy_authority);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_remarks_0", R.layout.activity_remarks);
      sKeys.put("layout/activity_screen_capturer_0", R.layout.activity_screen_capturer);
      sKeys.put("layout/activity_scrolling_0", R.layout.activity_scrolling);
      sKeys.put("layout/activity_search_video_0", R.layout.activity_search_video);
      sKeys.put("layout/activity_send_invitb_0", R.layout.activity_send_invitb);
      sKeys.put("layout/activity_smsinvitation_0", R.layout.activity_smsinvitation);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_update_password_0", R.layout.activity_update_password);
      sKeys.put("layout/activity_user_details_0", R.layout.activity_user_details);
      sKeys.put("layout/activity_user_details_more_0", R.layout.activity_user_details_more);
      sKeys.put("layout/activity_user_info_0", R.layout.activity_user_info);
      sKeys.put("layout/activity_verified_0", R.layout.activity_verified);
      sKeys.put("layout/activity_verified_details_0", R.layout.activity_verified_details);
      // activity_we_chat precedes activity_web here as well. HashMap lookups do not depend on
      // insertion order, so this order only mirrors the other tables.
      sKeys.put("layout/activity_we_chat_0", R.layout.activity_we_chat);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/contact_person_fragment_0", R.layout.contact_person_fragment);
      sKeys.put("layout/dialog_send_invitb_0", R.layout.dialog_send_invitb);
      sKeys.put("layout/fragment_enterprise_certification_0", R.layout.fragment_enterprise_certification);
      sKeys.put("layout/fragment_historicall_interaction_0", R.layout.fragment_historicall_interaction);
      sKeys.put("layout/fragment_landscape_0", R.layout.fragment_landscape);
      sKeys.put("layout/fragment_live_attendee_0", R.layout.fragment_live_attendee);
      sKeys.put("layout/fragment_live_im_0", R.layout.fragment_live_im);
      sKeys.put("layout/fragment_live_people_0", R.layout.fragment_live_people);
      sKeys.put("layout/fragment_new_interaction_0", R.layout.fragment_new_interaction);
      sKeys.put("layout/fragment_new_people_0", R.layout.fragment_new_people);
      sKeys.put("layout/fragment_people_0", R.layout.fragment_people);
      sKeys.put("layout/fragment_personal_authentication_0", R.layout.fragment_personal_authentication);
      sKeys.put("layout/fragment_portrait_0", R.layout.fragment_portrait);
      sKeys.put("layout/home_fragment_new_0", R.layout.home_fragment_new);
      sKeys.put("layout/login_password_fragment_0", R.layout.login_password_fragment);
      sKeys.put("layout/login_verification_code_fragment_0", R.layout.login_verification_code_fragment);
      sKeys.put("layout/meeting_fragment_0", R.layout.meeting_fragment);
      sKeys.put("layout/message_fragment_0", R.layout.message_fragment);
      sKeys.put("layout/video_fragment_0", R.layout.video_fragment);
      // This is the 68th entry, one per layout constant. A layout present in
      // INTERNAL_LAYOUT_ID_LOOKUP but missing here would still bind through getDataBinder, yet
      // getLayoutId would return 0 for its tag.
      sKeys.put("layout/view_conversation_item_0", R.layout.view_conversation_item);
    }
  }
}
