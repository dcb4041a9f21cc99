package base;

import androidx.appcompat.app.AppCompatActivity;

public class TitleActivity extends AppCompatActivity {

    // Shows title as the screen's title, in the action bar.
    public void setPageTitle(String title) {
        setTitle(title);
    }
}
