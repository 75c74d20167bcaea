package com.evvirix.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.evvirix.app.R;
import com.evvirix.app.ui.base.BaseActivity;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class StartActivity extends BaseActivity {
  @Override protected int getLayoutResID() {
    // requestWindowFeature only works before the content view is set, so this depends on
    // getLayoutResID being read ahead of setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    return R.layout.activity_start;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    // After three seconds MainActivity opens and this screen finishes, so Back does not return
    // here. The timer ends with this screen, so leaving it earlier opens nothing.
    Observable.timer(3, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribe(aLong -> {
      startActivity(new Intent(StartActivity.this, MainActivity.class));
      finish();
    });
  }
}
