/*
 * Binds the activity_login layout to one object that holds a typed, non-null reference to each of
 * its 38 views with ids, so callers use fields instead of repeated lookups. Both inflate overloads
 * end in bind. bind finds every view under the root in a fixed order and builds the binding only
 * if all are found; otherwise it throws, naming the first missing id. The binding only holds
 * references and sets no listeners or state, so each inflate call yields a fresh view tree and a
 * fresh binding.
 */
package com.qualetro.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualetro.home.R;
import com.qualetro.home.views.ClearEditText;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

/**
 * Every field is final and set once in the private constructor, which only bind calls. An instance
 * therefore exists only when all 38 lookups succeeded, and no field is ever null.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreement;

  @NonNull
  public final LinearLayout agreementView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final XUILinearLayout content;

  @NonNull
  public final ButtonView ctvVerify;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl11;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView lineV;

  @NonNull
  public final AppCompatButton login;

  /**
   * A ConstraintLayout Group is found by id like the visible widgets, so it must also be present
   * in the layout or bind throws.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final ImageView loginIns;

  @NonNull
  public final ClearEditText loginPassword;

  @NonNull
  public final TextView loginPwdTitle;

  @NonNull
  public final ImageView loginRightIcon;

  @NonNull
  public final TextView loginTitle;

  @NonNull
  public final ClearEditText phone;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final TextView privacyStatement;

  @NonNull
  public final AppCompatButton register;

  @NonNull
  public final Group registerGroup;

  @NonNull
  public final ImageView registerIns;

  /**
   * This field is typed AppCompatEditText, while loginPassword, phone and verify are
   * ClearEditText, so code using it sees only the AppCompatEditText API. Changing the view's class
   * in the layout means changing this field, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final AppCompatEditText registerPassword;

  @NonNull
  public final TextView registerPwdTitle;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final TextView tipErrorLoginPassword;

  @NonNull
  public final TextView tipErrorPhone;

  @NonNull
  public final TextView tipErrorRegisterPassword;

  @NonNull
  public final TextView tipErrorVerify;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final ClearEditText verify;

  @NonNull
  public final TextView verifyTitle;

  @NonNull
  public final ImageView welcome;

  /**
   * Private, so instances come only from bind. Parameters follow the field order and the argument
   * list in bind; swapping two parameters of the same type, such as two TextViews, would still
   * compile but would swap the references.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agreement,
      @NonNull LinearLayout agreementView, @NonNull TextView appName,
      @NonNull XUILinearLayout content, @NonNull ButtonView ctvVerify,
      @NonNull TextView forgetPassword, @NonNull Guideline gl, @NonNull Guideline gl1,
      @NonNull Guideline gl11, @NonNull Guideline gl4, @NonNull ImageView line1,
      @NonNull ImageView line2, @NonNull ImageView line3, @NonNull ImageView lineV,
      @NonNull AppCompatButton login, @NonNull Group loginGroup, @NonNull ImageView loginIns,
      @NonNull ClearEditText loginPassword, @NonNull TextView loginPwdTitle,
      @NonNull ImageView loginRightIcon, @NonNull TextView loginTitle, @NonNull ClearEditText phone,
      @NonNull TextView phoneTitle, @NonNull TextView privacyStatement,
      @NonNull AppCompatButton register, @NonNull Group registerGroup, @NonNull ImageView registerIns,
      @NonNull AppCompatEditText registerPassword, @NonNull TextView registerPwdTitle,
      @NonNull TextView registerTitle, @NonNull TextView tipErrorLoginPassword,
      @NonNull TextView tipErrorPhone, @NonNull TextView tipErrorRegisterPassword,
      @NonNull TextView tipErrorVerify, @NonNull TextView userAgreement,
      @NonNull ClearEditText verify, @NonNull TextView verifyTitle, @NonNull ImageView welcome) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.agreementView = agreementView;
    this.appName = appName;
    this.content = content;
    this.ctvVerify = ctvVerify;
    this.forgetPassword = forgetPassword;
    this.gl = gl;
    this.gl1 = gl1;
    this.gl11 = gl11;
    this.gl4 = gl4;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineV = lineV;
    this.login = login;
    this.loginGroup = loginGroup;
    this.loginIns = loginIns;
    this.loginPassword = loginPassword;
    this.loginPwdTitle = loginPwdTitle;
    this.loginRightIcon = loginRightIcon;
    this.loginTitle = loginTitle;
    this.phone = phone;
    this.phoneTitle = phoneTitle;
    this.privacyStatement = privacyStatement;
    this.register = register;
    this.registerGroup = registerGroup;
    this.registerIns = registerIns;
    this.registerPassword = registerPassword;
    this.registerPwdTitle = registerPwdTitle;
    this.registerTitle = registerTitle;
    this.tipErrorLoginPassword = tipErrorLoginPassword;
    this.tipErrorPhone = tipErrorPhone;
    this.tipErrorRegisterPassword = tipErrorRegisterPassword;
    this.tipErrorVerify = tipErrorVerify;
    this.userAgreement = userAgreement;
    this.verify = verify;
    this.verifyTitle = verifyTitle;
    this.welcome = welcome;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to ConstraintLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because parent.addView is then
   * called on it; with false, a given parent only supplies layout params.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout's own root.
    // Inflating with true would return parent instead, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching after inflation keeps root as the view handed to bind while still doing what the
    // caller asked.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws here, after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere. rootView must be a ConstraintLayout with all 38
   * ids among its descendants, or the cast or a lookup fails.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below with one break.
    // The success path returns from inside the block and never reaches the throw.
    missingId: {
      // id is set before each lookup, not after, so when a break happens it still holds the id
      // just searched for. For example, if agreement and agreement_view exist but app_name does
      // not, the third check breaks with id equal to R.id.app_name.
      id = R.id.agreement;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // return is cast to the local's type, so a view of the wrong class under this id fails here
      // with ClassCastException rather than returning null.
      CheckBox agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.agreement_view;
      LinearLayout agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.content;
      XUILinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ctv_verify;
      ButtonView ctvVerify = ViewBindings.findChildViewById(rootView, id);
      if (ctvVerify == null) {
        break missingId;
      }

      id = R.id.forget_password;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.gl;
      Guideline gl = ViewBindings.findChildViewById(rootView, id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl11;
      Guideline gl11 = ViewBindings.findChildViewById(rootView, id);
      if (gl11 == null) {
        break missingId;
      }

      id = R.id.gl4;
      Guideline gl4 = ViewBindings.findChildViewById(rootView, id);
      if (gl4 == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lineV;
      ImageView lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_group;
      Group loginGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginGroup == null) {
        break missingId;
      }

      id = R.id.login_ins;
      ImageView loginIns = ViewBindings.findChildViewById(rootView, id);
      if (loginIns == null) {
        break missingId;
      }

      id = R.id.login_password;
      ClearEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_pwd_title;
      TextView loginPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdTitle == null) {
        break missingId;
      }

      id = R.id.login_right_icon;
      ImageView loginRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginRightIcon == null) {
        break missingId;
      }

      id = R.id.login_title;
      TextView loginTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      ClearEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.privacy_statement;
      TextView privacyStatement = ViewBindings.findChildViewById(rootView, id);
      if (privacyStatement == null) {
        break missingId;
      }

      id = R.id.register;
      AppCompatButton register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.register_group;
      Group registerGroup = ViewBindings.findChildViewById(rootView, id);
      if (registerGroup == null) {
        break missingId;
      }

      id = R.id.register_ins;
      ImageView registerIns = ViewBindings.findChildViewById(rootView, id);
      if (registerIns == null) {
        break missingId;
      }

      id = R.id.register_password;
      AppCompatEditText registerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_pwd_title;
      TextView registerPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerPwdTitle == null) {
        break missingId;
      }

      id = R.id.register_title;
      TextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.tip_error_login_password;
      TextView tipErrorLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (tipErrorLoginPassword == null) {
        break missingId;
      }

      id = R.id.tip_error_phone;
      TextView tipErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tipErrorPhone == null) {
        break missingId;
      }

      id = R.id.tip_error_register_password;
      TextView tipErrorRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (tipErrorRegisterPassword == null) {
        break missingId;
      }

      id = R.id.tip_error_verify;
      TextView tipErrorVerify = ViewBindings.findChildViewById(rootView, id);
      if (tipErrorVerify == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.verify;
      ClearEditText verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.verify_title;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      id = R.id.welcome;
      ImageView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, since nothing above checks the root's own type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreement, agreementView,
          appName, content, ctvVerify, forgetPassword, gl, gl1, gl11, gl4, line1, line2, line3,
          lineV, login, loginGroup, loginIns, loginPassword, loginPwdTitle, loginRightIcon,
          loginTitle, phone, phoneTitle, privacyStatement, register, registerGroup, registerIns,
          registerPassword, registerPwdTitle, registerTitle, tipErrorLoginPassword, tipErrorPhone,
          tipErrorRegisterPassword, tipErrorVerify, userAgreement, verify, verifyTitle, welcome);
    }
    // getResourceName turns the numeric id into its full name, package:type/entry, for the
    // message. This String local may share its name with the block label because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the id's name, so a layout missing, say, tip_error_verify
    // fails at bind time with that name rather than later, when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
