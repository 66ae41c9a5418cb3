package app.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.launcher3.ItemInfo;
import com.android.launcher3.ShortcutInfo;
import com.android.launcher3.Utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawerFoldersTest {

    private static AppInfo2 folder(String title, String... components) {
        AppInfo2 folder = new AppInfo2();
        folder.setTitle(title);
        for (String component : components) {
            ShortcutInfo app = new ShortcutInfo();
            app.componentName = component;
            app.isDrawerFolder = true;
            folder.add(app, folder.contents.size(), false);
        }
        return folder;
    }

    @Test
    public void savedFolderIsReadBackWithItsApps() {
        List<ItemInfo> folders = new ArrayList<>();
        folders.add(folder("Games", "com.example.chess/.Board", "com.example.cards/com.example.cards.Table"));
        folders.add(folder("Empty"));
        Utilities.saveDrawerFolders(folders);

        List<AppInfo2> read = Utilities.getDrawerFolders();
        assertEquals(2, read.size());
        AppInfo2 games = read.get(0);
        assertEquals("Games", games.title.toString());
        assertEquals(2, games.contents.size());
        assertEquals("com.example.chess/.Board", games.contents.get(0).componentName);
        // The app picker preselects a folder's apps by the package of their target component.
        assertEquals("com.example.cards", games.contents.get(1).getTargetComponent().getPackageName());
        assertEquals("com.example.cards.Table", games.contents.get(1).getTargetComponent().getClassName());
        assertTrue(games.contents.get(1).isDrawerFolder);
        assertEquals("Empty", read.get(1).title.toString());
        assertTrue(read.get(1).contents.isEmpty());
    }
}
