/*
 * Lets the user wipe all captured data, optionally behind a password screen. onCreate registers
 * the bars, screens and paths, and each path ties an event on a layout to a handler. navigate
 * binds the chosen layout to the shared ClearModel. on10Next checks the typed password against
 * KernelConfiguration.LA_PASSWORT before moving on to the clear screen. on20Clear asks for
 * confirmation, and leeren then drops and recreates ten tables and deletes saved baggage files,
 * leaving the activity only when all of it succeeded.
 */
package at.dataphone.lavie2024.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import at.dataphone.lakernel.activities.PageflowActivity;
import at.dataphone.lakernel.configuration.KernelConfiguration;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lakernel.util.FileUtil;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.database.AirlineTable;
import at.dataphone.lavie2024.database.ErfassteKriteriaTable;
import at.dataphone.lavie2024.database.ErfassteLeistungTable;
import at.dataphone.lavie2024.database.FlugTable;
import at.dataphone.lavie2024.database.GepaeckerfassungTable;
import at.dataphone.lavie2024.database.KopfErfassteKriteriaTable;
import at.dataphone.lavie2024.database.KopfErfassteLeistungTable;
import at.dataphone.lavie2024.database.LeistungTable;
import at.dataphone.lavie2024.database.SondergepaeckTable;
import at.dataphone.lavie2024.database.UpdateTable;
import at.dataphone.lavie2024.databinding.Clear10PwBinding;
import at.dataphone.lavie2024.databinding.Clear20ClearBinding;
import at.dataphone.lavie2024.models.ClearModel;

public class ClearActivity extends PageflowActivity
{
	private static String TAG = "ClearActivity";

	/**
	 * Read only in onCreate, so a change affects activities created afterwards; when false the
	 * clear10_pw screen and its three paths are never registered, leaving clear20_clear as the
	 * only screen.
	 */
	public static boolean showClear10 = true;

	/**
	 * Static so it outlives the activity instance; onCreate uses it to restore the screen after
	 * recreation, and exit resets it.
	 */
	private static LaScreen lastScreen;

	private ClearModel model;

	public static Intent createIntent(Context context)
	{
		Intent intent = new Intent(context, ClearActivity.class);
		return intent;
	}
	public ClearActivity()
	{
		super();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		TAG_PAGEFLOWACTIVITY += "-" + TAG;
		super.onCreate(savedInstanceState);

		isScanActivity = false;

		// Only on recreation (savedInstanceState present) and only when no current screen has been
		// set, so a fresh start is not redirected to an old screen.
		if (savedInstanceState != null && currentScreen == null && lastScreen != null) currentScreen = lastScreen;

		bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
		bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
		bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
		bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

		if (showClear10)
			screens.add(new LaScreen(R.layout.clear10_pw, 5, false, "notset"));
		screens.add(new LaScreen(R.layout.clear20_clear, 5, false, "notset"));

		if (showClear10)
		{
			paths.add(new LaPath(R.layout.clear10_pw, "EXIT", R.layout.clear10_pw, onExit, 0, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));
			paths.add(new LaPath(R.layout.clear10_pw, null, R.layout.clear10_pw, null, 1, 0, "Service", LaBar.Bar.NAVIGATION));
			// on10Next returns null to keep the user on the password screen, otherwise this path's
			// event id.
			paths.add(new LaPath(R.layout.clear10_pw, "NEXT", R.layout.clear20_clear, on10Next, 0, 0, "authentifizieren", LaBar.Bar.BUTTON));
		}

		paths.add(new LaPath(R.layout.clear20_clear, "EXIT", R.layout.clear20_clear, onExit, 0, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));
		paths.add(new LaPath(R.layout.clear20_clear, null, R.layout.clear20_clear, null, 1, 0, "Service", LaBar.Bar.NAVIGATION));
		// The clear button's event is placed on the OTHER bar and handled by on20Clear, which
		// opens a confirmation dialog.
		paths.add(new LaPath(R.layout.clear20_clear, "eventId_btnClear", R.layout.clear20_clear, on20Clear, 0, 0, null, LaBar.Bar.OTHER));
	}

	@Override
	protected void onResume()
	{
		// Assigned before super.onResume, so navigate, which dereferences model, sees the instance
		// for this resume.
		model = ClearModel.instance(context);
		super.onResume();
	}

	@Override
	public void navigate(LaScreen laScreen)
	{
		if (laScreen.getScreenId() == R.layout.clear10_pw)
		{
			lastScreen = laScreen;

			final Clear10PwBinding binding = DataBindingUtil.setContentView(this, R.layout.clear10_pw);
			binding.setModel(model);
			binding.setActivity(this);

			// Text is restored before the watcher is added; a null password puts the cursor at 0,
			// otherwise at the end, e.g. "abc" gives position 3.
			binding.etPasswort.setText(model.getPasswort());
			binding.etPasswort.setSelection(model.getPasswort() != null ? model.getPasswort().length() : 0);
			binding.etPasswort.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}

				@Override
				public void afterTextChanged(Editable s)
				{
					// Mirrors every edit into the model, which is where on10Next reads the
					// password from.
					model.setPasswort(s.toString());
			}
			});
		}
		else if (laScreen.getScreenId() == R.layout.clear20_clear)
		{
			lastScreen = laScreen;

			final Clear20ClearBinding binding = DataBindingUtil.setContentView(this, R.layout.clear20_clear);
			binding.setModel(model);
			binding.setActivity(this);
		}
		else FLog.e(TAG, String.format("screen not found."));
		super.navigate(laScreen);
	}

	private ILaEventHandler onExit = new ILaEventHandler()
	{
		@Override
		public String onEvent(LaEvent laEvent)
		{
			exit();
			// Returned after exit so the page flow stops handling the event.
			return "BREAK_PAGEFLOW";
		}
	};

	private ILaEventHandler on10Next = new ILaEventHandler()
	{
		@Override
		public String onEvent(LaEvent laEvent)
		{
			// reset fehler
			model.setShowErrorPasswort(false);
			model.setErrorPasswort(null);

			// check eingaben
			String MINpasswort = model.getPasswort();
			// An empty or null password is rejected silently, with no error text and no tone.
			if (TextUtils.isEmpty(MINpasswort))
			{
				return null;
			}
			else if (!MINpasswort.equals(KernelConfiguration.LA_PASSWORT))
			{
				model.setShowErrorPasswort(true);
				// The error flag and message were reset at the start of this handler, so they show
				// only for this attempt.
				model.setErrorPasswort("Passwort ungültig.");
				AndroidUtil.toneError();
				return null;
			}

			// clear
			model.setPasswort(null);

			return laEvent.getLaPath().getEventId();
		}
	};

	private ILaEventHandler on20Clear = new ILaEventHandler()
	{
		@Override
		public String onEvent(LaEvent laEvent)
		{
			// show() does not block, so the event id is returned before the user answers; the wipe
			// runs only from the positive button.
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setIcon(R.mipmap.ic_phonelink_erase_black_36dp);
			builder.setTitle("Daten leeren");
			builder.setMessage("Alle erfassten Daten leeren?");
			builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.cancel();
				}
			});
			builder.setPositiveButton("leeren", new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// leeren may call exit, which finishes the activity before this dialog is
					// cancelled.
					leeren();
					dialog.cancel();
				}
			});
			builder.show();

			return laEvent.getLaPath().getEventId();
		}
	};

	/**
	 * Clears the static screen so a later start is not restored to it, and disposes the shared
	 * model before finishing.
	 */
	private void exit()
	{
		hideKeyboard();

		lastScreen = null;
		ClearModel.dispose();

		finish();
	}

	private void leeren()
	{
		// The whole wipe runs on the thread of the dialog click, between this call and
		// dismissProgressDialog.
		initProgressDialog("Daten leeren", "leeren.", false);

		// Drop results are not checked; every table is dropped before any is recreated.
		new AirlineTable().drop(Database.instance(context));
		new ErfassteKriteriaTable().drop(Database.instance(context));
		new ErfassteLeistungTable().drop(Database.instance(context));
		new FlugTable().drop(Database.instance(context));
		new GepaeckerfassungTable().drop(Database.instance(context));
		new KopfErfassteKriteriaTable().drop(Database.instance(context));
		new KopfErfassteLeistungTable().drop(Database.instance(context));
		new LeistungTable().drop(Database.instance(context));
		new SondergepaeckTable().drop(Database.instance(context));
		new UpdateTable().drop(Database.instance(context));

		// Every ensureCreated call runs even after an earlier failure, and any single false marks
		// the database as failed.
		boolean successDatenbank = true;
		if (!new AirlineTable().ensureCreated(Database.instance(context))) successDatenbank = false;
		if (!new ErfassteKriteriaTable().ensureCreated(Database.instance(context))) successDatenbank = false;
		if (!new ErfassteLeistungTable().ensureCreated(Database.instance(context))) successDatenbank = false;
		if (!new FlugTable().ensureCreated(Database.instance(context))) successDatenbank = false;
		if (!new GepaeckerfassungTable().ensureCreated(Database.instance(context))) successDatenbank = false;
		if (!new KopfErfassteKriteriaTable().ensureCreated(Database.instance(context))) successDatenbank = false;
		if (!new KopfErfassteLeistungTable().ensureCreated(Database.instance(context))) successDatenbank = false;
		if (!new LeistungTable().ensureCreated(Database.instance(context))) successDatenbank = false;
		if (!new SondergepaeckTable().ensureCreated(Database.instance(context))) successDatenbank = false;
		if (!new UpdateTable().ensureCreated(Database.instance(context))) successDatenbank = false;
		if (!successDatenbank)
		{
			// On a database failure this toast appears in addition to the "fehler." toast shown
			// further down.
			Toast.makeText(context, "datenbankfehler.", Toast.LENGTH_SHORT).show();
		}

		// Saved files are deleted even when recreating the tables failed.
		boolean successGepaeckfiles = FileUtil.deleteSavedFiles(GepaeckerfassungTable.tablename, GepaeckerfassungTable.endFileWith);
		boolean successSondergepaeckfiles = FileUtil.deleteSavedFiles(SondergepaeckTable.tablename, SondergepaeckTable.endFileWith);

		dismissProgressDialog();

		// Exits only when the database and both file deletions succeeded; otherwise the user stays
		// on the clear screen.
		if (!successDatenbank || !successGepaeckfiles || !successSondergepaeckfiles)
		{
			Toast.makeText(context, "fehler.", Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(context, "geleert.", Toast.LENGTH_SHORT).show();
			exit();
		}
	}
}
