/*
 * Resolves a layout resource id and the tag on its inflated root view to the binding object for
 * that layout, for the androidx data binding framework. A static table turns each of the 47 layout
 * ids into an index from 1 to 47. getDataBinder switches on that index, then compares the root
 * view's tag with that layout's folder-qualified tags ("layout/…_0", "layout-large/…_0" and so on)
 * to pick which binding class to construct. getLayoutId goes the other way, from a tag back to a
 * layout id, and accepts only ids present in the same table, so both directions agree on which
 * layouts this mapper owns. BR ids are named through a second static table, and
 * collectDependencies names the base adapters mapper as the one mapper this one depends on.
 */
package ru.solsatro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import text.StringBuilders;

import ui.binding.AddBankCardBindingImpl;
import ui.binding.BalanceBinding2;
import ui.binding.BalanceBindingImpl;
import ui.binding.BalanceBindingImpl2;
import ui.binding.BalanceCardBindingImpl;
import ui.binding.BalanceCardFullBindingImpl;
import ui.binding.BankCardBindingImpl;
import ui.binding.BiometryBinding;
import ui.binding.BiometryBinding3;
import ui.binding.BiometryBindingImpl;
import ui.binding.BiometryBindingImpl2;
import ui.binding.BiometryFragmentBinding;
import ui.binding.CardPreviewBinding;
import ui.binding.CardTitleBinding;
import ui.binding.CategoriesBindingImpl;
import ui.binding.CaptionBindingImpl;
import ui.binding.CheckBoxBinding;
import ui.binding.ComplaintBindingImpl;
import ui.binding.ConfirmCodeAltBinding;
import ui.binding.ConfirmCodeBindingImpl;
import ui.binding.ConfirmCodeBinding2;
import ui.binding.ConfirmCodeSwappedBindingImpl;
import ui.binding.ConfirmEmailBindingImpl;
import ui.binding.ConfirmedBinding;
import ui.binding.EmailConfirmedAltBinding;
import ui.binding.EmailConfirmedBinding;
import ui.binding.EmptyLayoutBindingImpl;
import ui.binding.FaqBindingImpl;
import ui.binding.HistoryItemAltBindingImpl;
import ui.binding.HistoryItemBinding;
import ui.binding.HistoryItemBindingImpl;
import ui.binding.HistoryItemBindingImpl2;
import ui.binding.IconTextBinding;
import ui.binding.ImageTextItemBindingImpl;
import ui.binding.ItemDividerBindingImpl;
import ui.binding.GalvaRenBinding;
import ui.binding.GalvaRenBindingImpl;
import ui.binding.GalvaRenEditBinding2;
import ui.binding.GalvaRenEditBinding3;
import ui.binding.GalvaRenItemBindingImpl;
import ui.binding.ListItemBinding;
import ui.binding.ListItemBinding2;
import ui.binding.LoadDataBarBinding;
import ui.binding.LoadDataBinding;
import ui.binding.LoadDataBindingImpl;
import ui.binding.LoadingBarBinding;
import ui.binding.MainBinding;
import ui.binding.MainBinding2;
import ui.binding.MainErrorBinding;
import ui.binding.MainErrorCardBindingApi21Impl;
import ui.binding.MainErrorCardBindingImpl;
import ui.binding.ManualTabsBindingImpl;
import ui.binding.NfcCardAltBinding;
import ui.binding.NfcCardBinding;
import ui.binding.PasswordFieldAltBinding;
import ui.binding.PasswordFieldBinding;
import ui.binding.PasswordRulesBinding;
import ui.binding.PinCodeDotsBindingImpl;
import ui.binding.PinDigitsAltBindingImpl;
import ui.binding.PinDigitsBindingImpl;
import ui.binding.PutCardBinding;
import ui.binding.RenameCardDialogBinding;
import ui.binding.ReplenishBindingImpl;
import ui.binding.ReplenishmentBinding2;
import ui.binding.ReplenishmentBindingImpl;
import ui.binding.ReplenishmentBindingImpl2;
import ui.binding.ReplenishmentStateBinding;
import ui.binding.ReplenishmentStatusBinding2;
import ui.binding.ShowHideAltBindingImpl;
import ui.binding.ShowHideBindingImpl;
import ui.binding.SignUpAltBindingImpl;
import ui.binding.SignUpBinding;
import ui.binding.SignUpBindingImpl;
import ui.binding.SignUpFragmentBinding;
import ui.binding.SkipCancelBindingImpl;
import ui.binding.TalvoVelAltBindingImpl;
import ui.binding.TalvoVelBinding2;
import ui.binding.TalvoVelBindingImpl;
import ui.binding.TalvoVelBindingImpl2;
import ui.binding.TormeVelBinding;
import ui.binding.TransactionHistoryBindingImpl;
import ui.binding.TransactionHistoryBindingImpl2;
import ui.binding.TransactionHistoryLayoutBindingImpl;
import ui.binding.TransactionItemBindingImpl;
import ui.binding.TransferHistoryBinding;
import ui.binding.TypeItemBindingImpl;
import ui.binding.UpdateDialogAltBindingImpl;
import ui.binding.UpdateDialogBinding2;
import ui.binding.UpdateDialogBindingImpl;
import ui.binding.UpdateDialogBindingImpl2;
import ui.binding.UserProfileAltBinding;
import ui.binding.UserProfileBinding2;
import ui.binding.UserProfileBinding3;
import ui.binding.UserProfileBindingImpl;
import ui.binding.WelcomeAltBindingImpl;
import ui.binding.WelcomeAltBindingImpl2;
import ui.binding.WelcomeBindingImpl;
import ui.binding.WelcomeBindingImpl2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's layout ids to their generated bindings, choosing the layout variant by the
 * tag of the root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so an index of 0 in
   * getDataBinder means the layout id is not one of this mapper's. The indices run from 1 to 47
   * with no gaps. They exist only to drive the switch and are never exposed as layout ids.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYMAINLOADANIMATION = 2;

  private static final int LAYOUT_COMMISSIONINFOITEM = 3;

  private static final int LAYOUT_ENDSUMINFOITEM = 4;

  private static final int LAYOUT_ERRORLAYOUT = 5;

  private static final int LAYOUT_FAQITEM = 6;

  /**
   * Index 7 is reached from R.layout.fragment_balance. It is one of the layouts with four folder
   * variants (default, normal, large, xlarge), and each variant is bound by a different class.
   */
  private static final int LAYOUT_FRAGMENTBALANCE = 7;

  private static final int LAYOUT_FRAGMENTBALANCEDIALOG = 8;

  private static final int LAYOUT_FRAGMENTBIOMETRY = 9;

  private static final int LAYOUT_FRAGMENTBIOMETRYAUTHDIALOG = 10;

  private static final int LAYOUT_FRAGMENTCONFIRMACCOUNT = 11;

  private static final int LAYOUT_FRAGMENTCONFIRMEDEMAIL = 12;

  private static final int LAYOUT_FRAGMENTFAQ = 13;

  private static final int LAYOUT_FRAGMENTHISTORY = 14;

  private static final int LAYOUT_FRAGMENTLINKEDBANKCARDS = 15;

  private static final int LAYOUT_FRAGMENTLINKEDCARDS = 16;

  /**
   * Index 17 is reached from R.layout.fragment_rentevia in the table below. The switch finds the
   * layout only by this number, so each put call and its case must use the same constant, whatever
   * the constant is called.
   */
  private static final int LAYOUT_FRAGMENTLINKEDCARDSEDIT = 17;

  private static final int LAYOUT_FRAGMENTMANUAL = 18;

  private static final int LAYOUT_FRAGMENTNEWVERSION = 19;

  private static final int LAYOUT_FRAGMENTPAYMENT = 20;

  private static final int LAYOUT_FRAGMENTREADCARD = 21;

  private static final int LAYOUT_FRAGMENTREPLENISHMENT = 22;

  private static final int LAYOUT_FRAGMENTSIGNUP = 23;

  private static final int LAYOUT_FRAGMENTSUCCESSFULREPLENISHMENT = 24;

  private static final int LAYOUT_FRAGMENTSUPPORT = 25;

  private static final int LAYOUT_FRAGMENTSUPPORTCOMPLAINT = 26;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 27;

  private static final int LAYOUT_FRAGMENTWELCOME = 28;

  private static final int LAYOUT_HISTORYTRANSACTIONSITEM = 29;

  private static final int LAYOUT_ITEMCURRENTREPLPROGRESS = 30;

  private static final int LAYOUT_ITEMNEXTREPLPROGRESS = 31;

  private static final int LAYOUT_ITEMPREVIOUSREPLPROGRESS = 32;

  private static final int LAYOUT_LAYOUTPINCODEDOTS = 33;

  private static final int LAYOUT_LINKEDBANKCARDSITEM = 34;

  private static final int LAYOUT_LINKEDCARDSDIALOG = 35;

  /**
   * Index 36 is keyed by R.layout.rentevia_dialog, and its one accepted tag is
   * "layout/rentevia_dialog_0".
   */
  private static final int LAYOUT_LINKEDCARDSEDITDIALOG = 36;

  private static final int LAYOUT_LINKEDCARDSITEM = 37;

  private static final int LAYOUT_LINKEDNEWBANKCARDITEM = 38;

  private static final int LAYOUT_LINKEDSBPPAYITEM = 39;

  private static final int LAYOUT_SUPPORTCARDITEM = 40;

  private static final int LAYOUT_SUPPORTCATEGORYITEM = 41;

  private static final int LAYOUT_SUPPORTCHECKLINKEDCARDITEM = 42;

  private static final int LAYOUT_SUPPORTCHECKSKIPTRANSACTION = 43;

  /**
   * Index 44 is keyed by R.layout.calbefen_item, while fragment_calbefen uses index 26.
   */
  private static final int LAYOUT_SUPPORTCOMPLAINTITEM = 44;

  private static final int LAYOUT_SUPPORTSEARCHCARDITEM = 45;

  private static final int LAYOUT_SUPPORTTABLEITEM = 46;

  /**
   * This is the highest index, and the table's initial capacity of 47 equals it. Adding a layout
   * means adding a new constant, a put call and a switch case, and raising the capacity if the
   * table should not have to grow.
   */
  private static final int LAYOUT_SUPPORTTRANSACTIONITEM = 47;

  /**
   * Maps R.layout ids to the indices above. It is filled once by the static block that follows,
   * which runs before any method of the class can be called. Both getDataBinder overloads and
   * getLayoutId read it, so it is the single list of the layouts this mapper owns.
   */
  public static final SparseIntArray layoutIdToIndex;

  static {
    // The initial capacity of 47 gives one slot for each layout put below.
    layoutIdToIndex = new SparseIntArray(47);
    // Each put pairs a layout resource with its switch index. If a layout id were put twice, the
    // second put would replace the first index instead of adding an entry, and the first case
    // would become unreachable.
    layoutIdToIndex.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdToIndex.put(R.layout.activity_main_load_animation, LAYOUT_ACTIVITYMAINLOADANIMATION);
    layoutIdToIndex.put(R.layout.commission_info_item, LAYOUT_COMMISSIONINFOITEM);
    layoutIdToIndex.put(R.layout.end_sum_info_item, LAYOUT_ENDSUMINFOITEM);
    layoutIdToIndex.put(R.layout.error_layout, LAYOUT_ERRORLAYOUT);
    layoutIdToIndex.put(R.layout.faq_item, LAYOUT_FAQITEM);
    layoutIdToIndex.put(R.layout.fragment_balance, LAYOUT_FRAGMENTBALANCE);
    layoutIdToIndex.put(R.layout.fragment_balance_dialog, LAYOUT_FRAGMENTBALANCEDIALOG);
    layoutIdToIndex.put(R.layout.fragment_biometry, LAYOUT_FRAGMENTBIOMETRY);
    layoutIdToIndex.put(R.layout.fragment_biometry_auth_dialog, LAYOUT_FRAGMENTBIOMETRYAUTHDIALOG);
    layoutIdToIndex.put(R.layout.fragment_confirm_account, LAYOUT_FRAGMENTCONFIRMACCOUNT);
    layoutIdToIndex.put(R.layout.fragment_confirmed_email, LAYOUT_FRAGMENTCONFIRMEDEMAIL);
    layoutIdToIndex.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    layoutIdToIndex.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    layoutIdToIndex.put(R.layout.fragment_linked_bank_cards, LAYOUT_FRAGMENTLINKEDBANKCARDS);
    layoutIdToIndex.put(R.layout.fragment_linked_cards, LAYOUT_FRAGMENTLINKEDCARDS);
    // fragment_rentevia takes index 17, and rentevia_dialog further down takes 36, so the two
    // layouts reach different cases and different binding classes.
    layoutIdToIndex.put(R.layout.fragment_rentevia, LAYOUT_FRAGMENTLINKEDCARDSEDIT);
    layoutIdToIndex.put(R.layout.fragment_manual, LAYOUT_FRAGMENTMANUAL);
    layoutIdToIndex.put(R.layout.fragment_new_version, LAYOUT_FRAGMENTNEWVERSION);
    layoutIdToIndex.put(R.layout.fragment_payment, LAYOUT_FRAGMENTPAYMENT);
    layoutIdToIndex.put(R.layout.fragment_read_card, LAYOUT_FRAGMENTREADCARD);
    layoutIdToIndex.put(R.layout.fragment_replenishment, LAYOUT_FRAGMENTREPLENISHMENT);
    layoutIdToIndex.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    layoutIdToIndex.put(R.layout.fragment_successful_replenishment, LAYOUT_FRAGMENTSUCCESSFULREPLENISHMENT);
    layoutIdToIndex.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    // fragment_calbefen takes index 26, and calbefen_item further down takes 44.
    layoutIdToIndex.put(R.layout.fragment_calbefen, LAYOUT_FRAGMENTSUPPORTCOMPLAINT);
    layoutIdToIndex.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    layoutIdToIndex.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    layoutIdToIndex.put(R.layout.history_transactions_item, LAYOUT_HISTORYTRANSACTIONSITEM);
    layoutIdToIndex.put(R.layout.item_current_repl_progress, LAYOUT_ITEMCURRENTREPLPROGRESS);
    layoutIdToIndex.put(R.layout.item_next_repl_progress, LAYOUT_ITEMNEXTREPLPROGRESS);
    layoutIdToIndex.put(R.layout.item_previous_repl_progress, LAYOUT_ITEMPREVIOUSREPLPROGRESS);
    layoutIdToIndex.put(R.layout.layout_pin_code_dots, LAYOUT_LAYOUTPINCODEDOTS);
    layoutIdToIndex.put(R.layout.linked_bank_cards_item, LAYOUT_LINKEDBANKCARDSITEM);
    layoutIdToIndex.put(R.layout.linked_cards_dialog, LAYOUT_LINKEDCARDSDIALOG);
    layoutIdToIndex.put(R.layout.rentevia_dialog, LAYOUT_LINKEDCARDSEDITDIALOG);
    layoutIdToIndex.put(R.layout.linked_cards_item, LAYOUT_LINKEDCARDSITEM);
    layoutIdToIndex.put(R.layout.linked_new_bank_card_item, LAYOUT_LINKEDNEWBANKCARDITEM);
    layoutIdToIndex.put(R.layout.linked_sbp_pay_item, LAYOUT_LINKEDSBPPAYITEM);
    layoutIdToIndex.put(R.layout.support_card_item, LAYOUT_SUPPORTCARDITEM);
    layoutIdToIndex.put(R.layout.support_category_item, LAYOUT_SUPPORTCATEGORYITEM);
    layoutIdToIndex.put(R.layout.support_check_linked_card_item, LAYOUT_SUPPORTCHECKLINKEDCARDITEM);
    layoutIdToIndex.put(R.layout.support_check_skip_transaction, LAYOUT_SUPPORTCHECKSKIPTRANSACTION);
    layoutIdToIndex.put(R.layout.calbefen_item, LAYOUT_SUPPORTCOMPLAINTITEM);
    layoutIdToIndex.put(R.layout.support_search_card_item, LAYOUT_SUPPORTSEARCHCARDITEM);
    layoutIdToIndex.put(R.layout.support_table_item, LAYOUT_SUPPORTTABLEITEM);
    layoutIdToIndex.put(R.layout.support_transaction_item, LAYOUT_SUPPORTTRANSACTIONITEM);
  }

  /**
   * The data binding framework calls this with the root view inflated from layoutId. It returns
   * the binding that matches both the layout and the root's tag, or null when layoutId is not in
   * layoutIdToIndex. For example, R.layout.fragment_balance gives index 7; a root tag of
   * "layout-xlarge/fragment_balance_0" then yields BalanceCardFullBindingImpl, while
   * "layout/fragment_balance_0" yields BalanceBindingImpl2.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table reads as 0 here. That skips both the tag check and the
    // switch, and the call ends in the null return at the bottom.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of this mapper's, so views from other
      // layouts never need to carry a tag for this call.
      final Object tag = view.getTag();
      // A tagged root is a precondition for every layout in the table. A missing tag fails with a
      // RuntimeException before any variant is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against string literals, so only an exact match
      // counts. The folder qualifier before the slash selects the variant, and the trailing _0
      // must be present. The tags within a case are all distinct, so the order of the if checks
      // never changes the result.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // activity_main has only the default-folder variant, so a root tagged for any other
          // folder falls through to the exception.
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBinding(component, view);
          }
          // Any tag that is not an exact match ends here with an IllegalArgumentException,
          // including a tag that belongs to a different layout. The message is built from this
          // layout's name and the tag that was received.
          throw new IllegalArgumentException(StringBuilders.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAINLOADANIMATION: {
          // There are four tags, one for each resource folder: xlarge, normal, large and default.
          // The class returned depends only on which folder the inflated layout came from.
          if ("layout-xlarge/activity_main_load_animation_0".equals(tag)) {
            return new LoadDataBindingImpl(component, view);
          }
          if ("layout-normal/activity_main_load_animation_0".equals(tag)) {
            return new LoadingBarBinding(component, view);
          }
          if ("layout-large/activity_main_load_animation_0".equals(tag)) {
            return new LoadDataBinding(component, view);
          }
          if ("layout/activity_main_load_animation_0".equals(tag)) {
            return new LoadDataBarBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for activity_main_load_animation is invalid. Received: ", tag));
        }
        case  LAYOUT_COMMISSIONINFOITEM: {
          // Layouts with a single default-folder variant, like this one, accept exactly one tag. A
          // large or xlarge tag for them throws instead of falling back to the default binding.
          if ("layout/commission_info_item_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for commission_info_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ENDSUMINFOITEM: {
          if ("layout/end_sum_info_item_0".equals(tag)) {
            return new CaptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for end_sum_info_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ERRORLAYOUT: {
          // For error_layout, the xlarge tag gives MainBinding2 and the default tag gives
          // MainErrorBinding, while large and normal give the two MainErrorCard classes. A tag
          // such as "layout-small/error_layout_0" has no branch and throws below.
          if ("layout-xlarge/error_layout_0".equals(tag)) {
            return new MainBinding2(component, view);
          }
          if ("layout/error_layout_0".equals(tag)) {
            return new MainErrorBinding(component, view);
          }
          if ("layout-large/error_layout_0".equals(tag)) {
            return new MainErrorCardBindingImpl(component, view);
          }
          if ("layout-normal/error_layout_0".equals(tag)) {
            return new MainErrorCardBindingApi21Impl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for error_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_FAQITEM: {
          // faq_item returns the PasswordField and ShowHide binding classes. The pairing rests on
          // the tag alone, so changing the class for one folder means editing just that folder's
          // return.
          if ("layout/faq_item_0".equals(tag)) {
            return new PasswordFieldBinding(component, view);
          }
          if ("layout-large/faq_item_0".equals(tag)) {
            return new PasswordFieldAltBinding(component, view);
          }
          if ("layout-xlarge/faq_item_0".equals(tag)) {
            return new ShowHideAltBindingImpl(component, view);
          }
          if ("layout-normal/faq_item_0".equals(tag)) {
            return new ShowHideBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for faq_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBALANCE: {
          if ("layout-normal/fragment_balance_0".equals(tag)) {
            return new BalanceCardBindingImpl(component, view);
          }
          if ("layout-xlarge/fragment_balance_0".equals(tag)) {
            return new BalanceCardFullBindingImpl(component, view);
          }
          // Worked case: a tag of "layout-large/fragment_balance_0" fails the normal and xlarge
          // tests above and matches here, so it returns BalanceBinding2.
          if ("layout-large/fragment_balance_0".equals(tag)) {
            return new BalanceBinding2(component, view);
          }
          if ("layout/fragment_balance_0".equals(tag)) {
            return new BalanceBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_balance is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBALANCEDIALOG: {
          // fragment_balance_dialog is a separate layout id from fragment_balance, so it reaches
          // its own case and accepts only its own default tag.
          if ("layout/fragment_balance_dialog_0".equals(tag)) {
            return new BalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_balance_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBIOMETRY: {
          // fragment_biometry tests the large tag first, while fragment_balance tests normal
          // first. Because the tags are distinct, either order gives the same result.
          if ("layout-large/fragment_biometry_0".equals(tag)) {
            return new BiometryBinding3(component, view);
          }
          if ("layout/fragment_biometry_0".equals(tag)) {
            return new BiometryFragmentBinding(component, view);
          }
          if ("layout-xlarge/fragment_biometry_0".equals(tag)) {
            return new BiometryBindingImpl2(component, view);
          }
          if ("layout-normal/fragment_biometry_0".equals(tag)) {
            return new BiometryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_biometry is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTBIOMETRYAUTHDIALOG: {
          // The auth dialog layout has one variant and always binds through BiometryBinding when
          // its tag matches.
          if ("layout/fragment_biometry_auth_dialog_0".equals(tag)) {
            return new BiometryBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_biometry_auth_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFIRMACCOUNT: {
          // fragment_confirm_account has four variants: normal, xlarge, large and default, each
          // tested by exact tag.
          if ("layout-normal/fragment_confirm_account_0".equals(tag)) {
            return new ConfirmCodeBinding2(component, view);
          }
          if ("layout-xlarge/fragment_confirm_account_0".equals(tag)) {
            return new ConfirmCodeAltBinding(component, view);
          }
          if ("layout-large/fragment_confirm_account_0".equals(tag)) {
            return new ConfirmCodeSwappedBindingImpl(component, view);
          }
          if ("layout/fragment_confirm_account_0".equals(tag)) {
            return new ConfirmCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_confirm_account is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFIRMEDEMAIL: {
          // fragment_confirmed_email has four variants, and the default-folder tag is tested first
          // here.
          if ("layout/fragment_confirmed_email_0".equals(tag)) {
            return new ConfirmEmailBindingImpl(component, view);
          }
          if ("layout-large/fragment_confirmed_email_0".equals(tag)) {
            return new EmailConfirmedBinding(component, view);
          }
          if ("layout-normal/fragment_confirmed_email_0".equals(tag)) {
            return new EmailConfirmedAltBinding(component, view);
          }
          if ("layout-xlarge/fragment_confirmed_email_0".equals(tag)) {
            return new ConfirmedBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_confirmed_email is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_faq is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          // For fragment_history, the default tag gives TransactionHistoryBindingImpl and the
          // normal tag gives TransferHistoryBinding. The large and xlarge tags give the other two
          // history classes.
          if ("layout/fragment_history_0".equals(tag)) {
            return new TransactionHistoryBindingImpl(component, view);
          }
          if ("layout-large/fragment_history_0".equals(tag)) {
            return new TransactionHistoryLayoutBindingImpl(component, view);
          }
          if ("layout-xlarge/fragment_history_0".equals(tag)) {
            return new TransactionHistoryBindingImpl2(component, view);
          }
          if ("layout-normal/fragment_history_0".equals(tag)) {
            return new TransferHistoryBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_history is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLINKEDBANKCARDS: {
          if ("layout/fragment_linked_bank_cards_0".equals(tag)) {
            // fragment_linked_bank_cards and fragment_linked_cards are distinct layout ids with
            // distinct cases, bound by GalvaRenBindingImpl and GalvaRenBinding respectively.
            return new GalvaRenBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_linked_bank_cards is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLINKEDCARDS: {
          if ("layout/fragment_linked_cards_0".equals(tag)) {
            return new GalvaRenBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_linked_cards is invalid. Received: ", tag));
        }
        // Single default variant. rentevia_dialog at index 36 is a separate layout with
        // its own binding.
        case  LAYOUT_FRAGMENTLINKEDCARDSEDIT: {
          if ("layout/fragment_rentevia_0".equals(tag)) {
            return new GalvaRenEditBinding2(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_rentevia is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMANUAL: {
          // fragment_manual has a single default-folder variant, bound by ManualTabsBindingImpl.
          if ("layout/fragment_manual_0".equals(tag)) {
            return new ManualTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_manual is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNEWVERSION: {
          // fragment_new_version has four variants. The large and default tags give the two
          // UpdateDialogBindingImpl classes, normal gives UpdateDialogAltBindingImpl, and xlarge
          // gives UpdateDialogBinding2.
          if ("layout-large/fragment_new_version_0".equals(tag)) {
            return new UpdateDialogBindingImpl2(component, view);
          }
          if ("layout-normal/fragment_new_version_0".equals(tag)) {
            return new UpdateDialogAltBindingImpl(component, view);
          }
          if ("layout/fragment_new_version_0".equals(tag)) {
            return new UpdateDialogBindingImpl(component, view);
          }
          if ("layout-xlarge/fragment_new_version_0".equals(tag)) {
            return new UpdateDialogBinding2(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_new_version is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPAYMENT: {
          // fragment_payment accepts only the default-folder tag and binds through
          // ReplenishBindingImpl.
          if ("layout/fragment_payment_0".equals(tag)) {
            return new ReplenishBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_payment is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREADCARD: {
          // For fragment_read_card, the normal and large tags give the two NfcCard classes, the
          // xlarge tag gives CardPreviewBinding and the default tag gives PutCardBinding.
          if ("layout-normal/fragment_read_card_0".equals(tag)) {
            return new NfcCardAltBinding(component, view);
          }
          if ("layout-xlarge/fragment_read_card_0".equals(tag)) {
            return new CardPreviewBinding(component, view);
          }
          if ("layout-large/fragment_read_card_0".equals(tag)) {
            return new NfcCardBinding(component, view);
          }
          if ("layout/fragment_read_card_0".equals(tag)) {
            return new PutCardBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_read_card is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTREPLENISHMENT: {
          // fragment_replenishment has four variants. The xlarge folder is the one bound by
          // ReplenishmentStatusBinding2.
          if ("layout-normal/fragment_replenishment_0".equals(tag)) {
            return new ReplenishmentBinding2(component, view);
          }
          if ("layout/fragment_replenishment_0".equals(tag)) {
            return new ReplenishmentBindingImpl(component, view);
          }
          if ("layout-xlarge/fragment_replenishment_0".equals(tag)) {
            return new ReplenishmentStatusBinding2(component, view);
          }
          if ("layout-large/fragment_replenishment_0".equals(tag)) {
            return new ReplenishmentBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_replenishment is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          // For fragment_sign_up, the large tag is tested first and gives SignUpAltBindingImpl.
          // The default, xlarge and normal tags follow.
          if ("layout-large/fragment_sign_up_0".equals(tag)) {
            return new SignUpAltBindingImpl(component, view);
          }
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new SignUpBindingImpl(component, view);
          }
          if ("layout-xlarge/fragment_sign_up_0".equals(tag)) {
            return new SignUpBinding(component, view);
          }
          if ("layout-normal/fragment_sign_up_0".equals(tag)) {
            return new SignUpFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_sign_up is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSUCCESSFULREPLENISHMENT: {
          // fragment_successful_replenishment has four variants, each bound by one of the TalvoVel
          // classes.
          if ("layout-large/fragment_successful_replenishment_0".equals(tag)) {
            return new TalvoVelBindingImpl(component, view);
          }
          if ("layout/fragment_successful_replenishment_0".equals(tag)) {
            return new TalvoVelBinding2(component, view);
          }
          if ("layout-normal/fragment_successful_replenishment_0".equals(tag)) {
            return new TalvoVelAltBindingImpl(component, view);
          }
          if ("layout-xlarge/fragment_successful_replenishment_0".equals(tag)) {
            return new TalvoVelBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_successful_replenishment is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          // fragment_support has one variant, bound by CategoriesBindingImpl.
          if ("layout/fragment_support_0".equals(tag)) {
            return new CategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_support is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSUPPORTCOMPLAINT: {
          // The tag checked here comes from the layout's own name, fragment_calbefen, not from the
          // name of the case constant.
          if ("layout/fragment_calbefen_0".equals(tag)) {
            return new TormeVelBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_calbefen is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          // fragment_user_profile has four variants. The default tag gives UserProfileBindingImpl,
          // normal gives UserProfileAltBinding, xlarge gives UserProfileBinding3 and large gives
          // UserProfileBinding2.
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new UserProfileBindingImpl(component, view);
          }
          if ("layout-normal/fragment_user_profile_0".equals(tag)) {
            return new UserProfileAltBinding(component, view);
          }
          if ("layout-xlarge/fragment_user_profile_0".equals(tag)) {
            return new UserProfileBinding3(component, view);
          }
          if ("layout-large/fragment_user_profile_0".equals(tag)) {
            return new UserProfileBinding2(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_user_profile is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          // fragment_welcome has four variants. The default and xlarge tags give the two
          // WelcomeBindingImpl classes, and large and normal give the two WelcomeAlt classes.
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new WelcomeBindingImpl(component, view);
          }
          if ("layout-large/fragment_welcome_0".equals(tag)) {
            return new WelcomeAltBindingImpl(component, view);
          }
          if ("layout-xlarge/fragment_welcome_0".equals(tag)) {
            return new WelcomeBindingImpl2(component, view);
          }
          if ("layout-normal/fragment_welcome_0".equals(tag)) {
            return new WelcomeAltBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for fragment_welcome is invalid. Received: ", tag));
        }
        case  LAYOUT_HISTORYTRANSACTIONSITEM: {
          // history_transactions_item has four variants like the screens do. A root inflated from
          // each folder gets a different binding class.
          if ("layout-xlarge/history_transactions_item_0".equals(tag)) {
            return new HistoryItemAltBindingImpl(component, view);
          }
          if ("layout-normal/history_transactions_item_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          if ("layout/history_transactions_item_0".equals(tag)) {
            return new HistoryItemBinding(component, view);
          }
          if ("layout-large/history_transactions_item_0".equals(tag)) {
            return new HistoryItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for history_transactions_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMCURRENTREPLPROGRESS: {
          // Each of the three repl progress item layouts has one default variant and its own
          // binding class.
          if ("layout/item_current_repl_progress_0".equals(tag)) {
            return new ReplenishmentStateBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for item_current_repl_progress is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMNEXTREPLPROGRESS: {
          if ("layout/item_next_repl_progress_0".equals(tag)) {
            return new IconTextBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for item_next_repl_progress is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPREVIOUSREPLPROGRESS: {
          if ("layout/item_previous_repl_progress_0".equals(tag)) {
            return new ImageTextItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for item_previous_repl_progress is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTPINCODEDOTS: {
          // layout_pin_code_dots has four variants. The xlarge tag gives PasswordRulesBinding, and
          // the default tag gives PinCodeDotsBindingImpl.
          if ("layout-normal/layout_pin_code_dots_0".equals(tag)) {
            return new PinDigitsAltBindingImpl(component, view);
          }
          if ("layout-large/layout_pin_code_dots_0".equals(tag)) {
            return new PinDigitsBindingImpl(component, view);
          }
          if ("layout-xlarge/layout_pin_code_dots_0".equals(tag)) {
            return new PasswordRulesBinding(component, view);
          }
          if ("layout/layout_pin_code_dots_0".equals(tag)) {
            return new PinCodeDotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for layout_pin_code_dots is invalid. Received: ", tag));
        }
        case  LAYOUT_LINKEDBANKCARDSITEM: {
          // From here to the end of the switch, every layout has exactly one default-folder tag.
          if ("layout/linked_bank_cards_item_0".equals(tag)) {
            return new BankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for linked_bank_cards_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LINKEDCARDSDIALOG: {
          if ("layout/linked_cards_dialog_0".equals(tag)) {
            return new RenameCardDialogBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for linked_cards_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LINKEDCARDSEDITDIALOG: {
          // Worked case: a root inflated from fragment_rentevia carries the tag
          // "layout/fragment_rentevia_0". Passed with this layout id, it fails this test and
          // throws, so it can never receive GalvaRenEditBinding3.
          if ("layout/rentevia_dialog_0".equals(tag)) {
            return new GalvaRenEditBinding3(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for rentevia_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_LINKEDCARDSITEM: {
          if ("layout/linked_cards_item_0".equals(tag)) {
            return new GalvaRenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for linked_cards_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LINKEDNEWBANKCARDITEM: {
          if ("layout/linked_new_bank_card_item_0".equals(tag)) {
            // linked_new_bank_card_item binds through AddBankCardBindingImpl when its default tag
            // matches.
            return new AddBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for linked_new_bank_card_item is invalid. Received: ", tag));
        }
        case  LAYOUT_LINKEDSBPPAYITEM: {
          if ("layout/linked_sbp_pay_item_0".equals(tag)) {
            return new CardTitleBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for linked_sbp_pay_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SUPPORTCARDITEM: {
          if ("layout/support_card_item_0".equals(tag)) {
            return new TypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for support_card_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SUPPORTCATEGORYITEM: {
          if ("layout/support_category_item_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for support_category_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SUPPORTCHECKLINKEDCARDITEM: {
          if ("layout/support_check_linked_card_item_0".equals(tag)) {
            return new CheckBoxBinding(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for support_check_linked_card_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SUPPORTCHECKSKIPTRANSACTION: {
          if ("layout/support_check_skip_transaction_0".equals(tag)) {
            return new SkipCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for support_check_skip_transaction is invalid. Received: ", tag));
        }
        case  LAYOUT_SUPPORTCOMPLAINTITEM: {
          // calbefen_item, at index 44, binds through ItemDividerBindingImpl.
          if ("layout/calbefen_item_0".equals(tag)) {
            return new ItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for calbefen_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SUPPORTSEARCHCARDITEM: {
          if ("layout/support_search_card_item_0".equals(tag)) {
            // support_search_card_item binds through ComplaintBindingImpl when its default tag
            // matches.
            return new ComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for support_search_card_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SUPPORTTABLEITEM: {
          if ("layout/support_table_item_0".equals(tag)) {
            return new ListItemBinding2(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for support_table_item is invalid. Received: ", tag));
        }
        case  LAYOUT_SUPPORTTRANSACTIONITEM: {
          if ("layout/support_transaction_item_0".equals(tag)) {
            return new TransactionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilders.concat("The tag for support_transaction_item is invalid. Received: ", tag));
        }
      }
    }
    // This line is reached only when layoutId is not in layoutIdToIndex. Every index in the table
    // has a case, and every case either returns or throws. The null tells the caller that this
    // mapper does not own the layout.
    return null;
  }


  /**
   * Maps a root tag such as "layout-large/fragment_balance_0" to its layout id (R.layout.fragment_balance);
   * 0 for a tag that names none of this mapper's layouts. DataBindingUtil.bind(View) uses it.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Tags without a slash or without the _0 suffix are rejected up front, and a null tag returns
    // 0 without being dereferenced. Because the suffix is required, the slash can never fall in
    // the last two characters, so the substring below always has a begin index no greater than its
    // end.
    if (tag == null || tag.indexOf('/') < 0 || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Worked case: in "layout-large/fragment_balance_0" the slash is at index 12. The substring
      // runs from 13 to the length minus 2 and yields "fragment_balance". getField looks up that
      // public static field of R.layout, and getInt(null) reads it without an instance.
      int layoutId = R.layout.class.getField(tag.substring(tag.indexOf('/') + 1, tag.length() - 2)).getInt(null);
      // R.layout can hold a field for a layout that this mapper does not bind. The table check
      // returns 0 for such a layout, which keeps this method consistent with getDataBinder.
      return layoutIdToIndex.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // Both NoSuchFieldException and IllegalAccessException end here and return 0.
      // NoSuchFieldException covers an unknown name and the empty name that "layout/_0" produces.
      return 0;
    }
  }

  /** The names of the BR ids. */
  public static final SparseArray<String> brIdToName = new SparseArray<>();

  static {
    // Only two ids are named, BR._all and BR.vm. Other ids are absent, so looking them up gives
    // null.
    brIdToName.put(BR._all, "_all");
    brIdToName.put(BR.vm, "vm");
  }

  /**
   * Returns the name for a BR id, or null when the id is not in brIdToName, which is what
   * SparseArray.get gives for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return brIdToName.get(localId);
  }

  /**
   * Returns the one other mapper this mapper depends on, the data binding base adapters mapper.
   * Each call builds a new list and a new instance of that mapper.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * This overload is for a binding whose root is several views. The array must not be null, since
   * its length is read first.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array yields null without touching the table.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts in the table. A missing tag
      // throws, just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null here, whether or not the layout is in the table.
    return null;
  }

}
