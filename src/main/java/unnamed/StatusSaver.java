/*
 * Saves a status image or video into shared storage and tells the user the outcome. On Android 11
 * and above, copyStatus asks createMediaUri for a pending MediaStore entry, and copyFromUri
 * streams the status content into it, publishes it and posts an open notification. On older
 * versions copyStatus copies the source File into the static statusDir folder under a timestamped
 * unique name, then calls showSavedNotification and starts a media scan. Both notification methods
 * register the channel on Android 8 and above before posting. On Android 13 and above they post
 * only when the POST_NOTIFICATIONS check returns 0.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.torlera.pro.whats.web.app.R;
import com.torlera.pro.whats.web.app.statussaver.model.StatusItems;
import com.torlera.pro.whats.web.app.utils.views.ImageViewActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public abstract class StatusSaver {
	/**
	 * Folder used as the copy destination on the pre-Android-11 path and shown in notification
	 * text. It is static and only read here, so callers must assign it before copyStatus runs on
	 * older devices, because new File(null) throws a NullPointerException.
	 */
	public static String statusDir;

	/**
	 * Chooses the save path by SDK level and reports every failure to the user through a Toast or
	 * Snackbar instead of throwing, so callers get no return value or exception to check.
	 */
	public static void copyStatus(StatusItems status, Context context, ConstraintLayout layout) {
		String title = status.getTitle();
		File file = status.getFile();
		if (file != null) {
			file.getAbsolutePath();
		}
		File existingFile = status.getFile();
		if (existingFile != null) {
			existingFile.exists();
		}
		Uri uri = status.getUri();
		status.getPath();
		status.isVideo();
		status.isImage();
		int sdkInt = Build.VERSION.SDK_INT;
		Objects.toString(uri);
		if (sdkInt >= Build.VERSION_CODES.R) {
			// Android 11+: write through MediaStore
			try {
				Uri targetUri = createMediaUri(context, status.getTitle(), status.isVideo());
				Objects.toString(targetUri);
				// A null URI means the MediaStore insert in createMediaUri was refused; returning
				// here keeps copyFromUri from ever receiving a null target.
				if (targetUri == null) {
					Log.e("StatusSaverRelatedIssues", "copyFile ERROR: getFilePath returned null for title=" + status.getTitle());
					Toast.makeText(context, context.getString(R.string.text_something_went_wrong), Toast.LENGTH_LONG).show();
					return;
				} else {
					targetUri.toString();
					copyFromUri(status, targetUri, context, layout);
					status.getTitle();
				}
			} catch (Exception exception) {
				// Catches exceptions from createMediaUri, such as the ClassCastException raised
				// when context is not an Activity. The message is shown in a Snackbar, so layout
				// must be non-null on this path.
				Log.e("StatusSaverRelatedIssues", TextConcat.join("copyFile EXCEPTION: Title=", status.getTitle(), ", Error=", exception.getMessage()), exception);
				SnackbarHelper.make(layout, -1, exception.getMessage()).show();
			}
		} else {
			// Android 10 or below: copy on the file system
			file = status.getFile();
			if (file != null) {
				file.getAbsolutePath();
			}
			file = status.getFile();
			if (file != null) {
				file.exists();
			}
			// A missing File object and a path that no longer exists both abort before any
			// destination name is chosen or any file is created.
			if (status.getFile() == null) {
				Log.e("StatusSaverRelatedIssues", "copyFile ERROR: status.file is NULL for title=" + status.getTitle());
				Toast.makeText(context, context.getString(R.string.text_something_went_wrong), Toast.LENGTH_LONG).show();
				return;
			} else if (!status.getFile().exists()) {
				Log.e("StatusSaverRelatedIssues", "copyFile ERROR: status.file does not exist: " + status.getFile().getAbsolutePath());
				Toast.makeText(context, context.getString(R.string.text_something_went_wrong), Toast.LENGTH_LONG).show();
				return;
			}
			File outputDir = new File(statusDir);
			outputDir.exists();
			// The destination folder, including any missing parents, is created only when it is
			// absent.
			if (!outputDir.exists() && !outputDir.mkdirs()) {
				Log.e("StatusSaverRelatedIssues", "copyFile ERROR: Failed to create destination directory");
				Toast.makeText(context, context.getString(R.string.text_no_file_folder_found), Toast.LENGTH_LONG).show();
			}
			// The saved name is built by ErrorLogger.buildName from a VID_ or IMG_ prefix, a
			// second-precision timestamp and a .mp4 or .jpg extension chosen by isVideo.
			String dateFormat = "yyyyMMdd_HHmmss";
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
			String timestamp = sdf.format(new Date());
			String prefix = status.isVideo() ? "VID_" : "IMG_";
			String suffix = status.isVideo() ? ".mp4" : ".jpg";
			String filename = ErrorLogger.buildName(prefix, timestamp, suffix);
			String sep = File.separator;
			File destination = new File(outputDir + sep + filename);
			// Two saves within the same second would produce the same name, so a counter is
			// appended to the timestamp until a free name is found. The first clash tries
			// timestamp_1, the next timestamp_2, and so on, so an existing file is never
			// overwritten.
			for (int n = 1; destination.exists(); n++) {
				destination = new File(outputDir + sep + ErrorLogger.buildName(prefix, timestamp + "_" + n, suffix));
			}
			destination.toString();
			try {
				File sourceFile = status.getFile();
				sourceFile.getAbsolutePath();
				destination.getAbsolutePath();
				// An IOException from the copy skips the notification and scan below and goes to
				// the catch block. On success the modified time is set to the save time.
				FileCopier.copy(status.getFile(), destination);
				long fileModifiedTime = System.currentTimeMillis();
				destination.setLastModified(fileModifiedTime);
				DirectoryWatcher directoryWatcher = new DirectoryWatcher(context, outputDir, 0);
				// showSavedNotification builds a FileProvider URI from destination and reads
				// statusDir for its text, so it must run after the copy has produced the file.
				showSavedNotification(context, destination, status);
				String destPath = destination.getPath();
				File sourceMediaFile = new File(destPath);
				// The media scan adds the new file to the media index so that gallery apps can
				// list it. No callback is passed, so the scan result is not observed.
				MediaScannerConnection.scanFile(context, new String[] { sourceMediaFile.toString() }, null, null);
				File scannerFile = destination;
				scannerFile.getAbsolutePath();
			} catch (IOException ioException) {
				// Logs the title together with the source and destination paths, and shows the
				// IOException message appended to the generic error text.
				String statusTitle = status.getTitle();
				File statusFile = status.getFile();
				String statusFilePath = statusFile != null ? statusFile.getAbsolutePath() : null;
				String destPath = destination.getAbsolutePath();
				String errorMsg = ioException.getMessage();
				Log.e("StatusSaverRelatedIssues", ErrorLogger.join(IoUtils.join("copyFile IOEXCEPTION: Title=", statusTitle, ", Source=", statusFilePath, ", Dest="), destPath, ", Error=", errorMsg), ioException);
				ioException.printStackTrace();
				Toast.makeText(context, context.getString(R.string.text_something_went_wrong) + ": " + ioException.getMessage(), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Copies the bytes from status.getUri() into sourceUri, which is the write target: the pending
	 * entry returned by createMediaUri. Success and failure are both reported to the user here,
	 * through the layout's Snackbar when layout is non-null and otherwise through a Toast.
	 */
	public static void copyFromUri(StatusItems status, Uri sourceUri, Context context, ConstraintLayout layout) {
		status.getTitle();
		Uri uri = status.getUri();
		status.isVideo();
		Objects.toString(uri);
		Objects.toString(sourceUri);
		InputStream inputStream = null;
		ParcelFileDescriptor pfd = null;
		BufferedOutputStream outputStream = null;
		// Records whether the pending flag has been cleared. The failure path deletes the entry
		// only while this is still false, so a failure after publishing keeps the saved item.
		boolean published = false;
		try {
			String displayName = null;
			Objects.toString(sourceUri);
			// The target is opened in "rw" mode. A null descriptor is turned into an IOException
			// so that the shared cleanup below handles it like any other failure.
			pfd = context.getContentResolver().openFileDescriptor(sourceUri, "rw");
			if (pfd == null) {
				Log.e("StatusSaverRelatedIssues", "copyFileFromR ERROR: fileDescriptor is null for URI=" + sourceUri);
				throw new IOException("Failed to open file descriptor");
			}
			FileDescriptor fileDescriptor = pfd.getFileDescriptor();
			Objects.toString(status.getUri());
			// The input is the original status URI, not the target entry; a null stream is
			// likewise converted into an IOException.
			inputStream = context.getContentResolver().openInputStream(status.getUri());
			if (inputStream == null) {
				Log.e("StatusSaverRelatedIssues", "copyFileFromR ERROR: InputStream is null for status URI=" + status.getUri());
				throw new IOException("Failed to open input stream");
			} else {
				outputStream = new BufferedOutputStream(new FileOutputStream(pfd.getFileDescriptor()));
				byte[] buffer = new byte[8192];
				// InputStream.read blocks until it has data or reaches the end, where it returns
				// -1. The else branch therefore runs once, when the input is exhausted, and
				// finishes the save.
				while (true) {
					int read = inputStream.read(buffer);
					if (read > 0) {
						outputStream.write(buffer, 0, read);
					} else {
						// Flushing the buffer and syncing the descriptor before closing pushes all
						// bytes to storage before the update below makes the entry visible.
						outputStream.flush();
						fileDescriptor.sync();
						outputStream.close();
						pfd.close();
						inputStream.close();
						// Publish the entry now that the data is written
						ContentValues contentValues = new ContentValues();
						// Both branches set is_pending to false, clearing the flag set in
						// createMediaUri so that other apps can see the entry.
						if (status.isVideo()) {
							contentValues.put("is_pending", Boolean.FALSE);
						} else {
							contentValues.put("is_pending", Boolean.FALSE);
						}
						context.getContentResolver().update(sourceUri, contentValues, null, null);
						published = true;
						Cursor cursor = null;
						try {
							String[] projection;
							boolean video = status.isVideo();
							if (video) {
								projection = new String[]{"_display_name"};
							} else {
								projection = new String[]{"_display_name"};
							}
							// Reads back the display name that MediaStore stored, which the
							// provider may have adjusted from the requested title. When the query
							// gives no row, the title from status is used instead.
							Cursor queryCursor = context.getContentResolver().query(sourceUri, projection, null, null, null);
							if (queryCursor != null) {
								cursor = queryCursor;
								if (queryCursor.moveToFirst()) {
									displayName = queryCursor.getString(queryCursor.getColumnIndexOrThrow("_display_name"));
								}
							}
							if (queryCursor != null) {
								queryCursor.close();
							}
						} catch (Exception queryException) {
							queryException.printStackTrace();
							if (cursor != null) {
								cursor.close();
							}
						} catch (Throwable throwable) {
							if (cursor != null) {
								cursor.close();
							}
							throw throwable;
						}
						if (displayName == null) {
							displayName = status.getTitle();
						}
						// The notification receives the MediaStore URI directly, so no
						// FileProvider is involved on this path.
						showOpenNotification(context, sourceUri, displayName, status.isVideo());
						if (layout != null) {
							SnackbarHelper.make(layout, -1, context.getString(R.string.text_download_successfully)).show();
						} else {
							Toast.makeText(context, context.getString(R.string.text_download_successfully), Toast.LENGTH_LONG).show();
						}
						return;
					}
				}
			}
		} catch (Exception copyException) {
			// Closes whatever was opened before the failure; an error while closing is printed so
			// that the entry cleanup and user message still run.
			copyException.printStackTrace();
			try {
				if (outputStream != null) {
					outputStream.close();
				}
				if (pfd != null) {
					pfd.close();
				}
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (Exception closeException) {
				closeException.printStackTrace();
			}
			// Deleting an unpublished entry removes the empty or partly written pending item from
			// the target folder.
			if (!published) {
				try {
					context.getContentResolver().delete(sourceUri, null, null);
				} catch (Exception deleteException) {
					deleteException.printStackTrace();
				}
			}
			if (layout != null) {
				// Exceptions without a message, such as some runtime errors, fall back to the
				// generic error string.
				String messageStr = copyException.getMessage();
				if (messageStr == null) {
					messageStr = context.getString(R.string.text_something_went_wrong);
				}
				SnackbarHelper.make(layout, -1, messageStr).show();
			} else {
				String messageStr = copyException.getMessage();
				if (messageStr == null) {
					messageStr = context.getString(R.string.text_something_went_wrong);
				}
				Toast.makeText(context, messageStr, Toast.LENGTH_LONG).show();
			}
		}
	}

	// Inserts a pending MediaStore entry in the status folder and returns its URI
	public static Uri createMediaUri(Context context, String title, boolean isVideo) {
		String displayNameKey = "_display_name";
		ContentValues contentValues = new ContentValues();
		String dateAddedKey = "date_added";
		// The target folder depends on the businessStatus extra of the calling Activity's intent.
		// The cast throws a ClassCastException when context is an application or service context.
		boolean isBusiness = ((Activity) context).getIntent().getBooleanExtra("businessStatus", false);
		String dateTakenKey = "datetaken";
		boolean pending = true;

		// Business statuses go to "DCIM/W Status for Business", all others to "DCIM/W Status".
		if (isBusiness) {
			if (isVideo) {
				contentValues.put("mime_type", "video/*");
				contentValues.put(dateAddedKey, Long.valueOf(System.currentTimeMillis() / 1000));
				contentValues.put(dateTakenKey, Long.valueOf(System.currentTimeMillis()));
				contentValues.put(displayNameKey, title);
				contentValues.put("relative_path", "DCIM/W Status for Business");
				contentValues.put("is_pending", Boolean.valueOf(pending));
			} else {
				contentValues.put("mime_type", "image/*");
				contentValues.put(dateAddedKey, Long.valueOf(System.currentTimeMillis() / 1000));
				contentValues.put(dateTakenKey, Long.valueOf(System.currentTimeMillis()));
				contentValues.put(displayNameKey, title);
				contentValues.put("relative_path", "DCIM/W Status for Business");
				contentValues.put("is_pending", Boolean.valueOf(pending));
			}
		} else if (isVideo) {
			contentValues.put("mime_type", "video/*");
			contentValues.put(dateAddedKey, Long.valueOf(System.currentTimeMillis() / 1000));
			contentValues.put(dateTakenKey, Long.valueOf(System.currentTimeMillis()));
			contentValues.put(displayNameKey, title);
			contentValues.put("relative_path", "DCIM/W Status");
			contentValues.put("is_pending", Boolean.valueOf(pending));
		} else {
			contentValues.put("mime_type", "image/*");
			contentValues.put(dateAddedKey, Long.valueOf(System.currentTimeMillis() / 1000));
			contentValues.put(dateTakenKey, Long.valueOf(System.currentTimeMillis()));
			contentValues.put(displayNameKey, title);
			contentValues.put("relative_path", "DCIM/W Status");
			contentValues.put("is_pending", Boolean.valueOf(pending));
		}
		// Videos are inserted into the Video collection and everything else into the Images
		// collection, both on the external volume. insert returns null when the provider refuses
		// the row, which copyStatus checks.
		if (isVideo) {
			return context.getContentResolver().insert(MediaStore.Video.Media.getContentUri("external"), contentValues);
		}
		return context.getContentResolver().insert(MediaStore.Images.Media.getContentUri("external"), contentValues);
	}

	/**
	 * Called before every notification on Android 8 and above. Registering a channel whose id
	 * already exists updates that channel instead of adding another.
	 */
	public static void createNotificationChannel(Context context) {

		AppInitializer.initialize();
		NotificationChannel channel = NotificationChannels.create(context.getString(R.string.text_downloaded));
		NotificationChannels.configure(channel);
		Object objSysSvc = context.getSystemService("notification");
		NotificationManager mNotificationManager = (NotificationManager) objSysSvc;
		mNotificationManager.createNotificationChannel(channel);
	}

	/**
	 * Posts a tap-to-open notification for a file saved on the pre-Android-11 path, then shows the
	 * success Toast. When the permission check fails on Android 13 and above, only the Toast
	 * appears.
	 */
	public static void showSavedNotification(Context context, File file, StatusItems status) {
		Intent intent;
		NotificationBuilder builder;
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt < Build.VERSION_CODES.TIRAMISU || PermissionHelper.check(context, "android.permission.POST_NOTIFICATIONS") == 0) {
			if (sdkInt >= Build.VERSION_CODES.O) {
				createNotificationChannel(context);
			}
			File sharedFile = new File(file.getAbsolutePath());
			// Videos open through an ACTION_VIEW intent on a FileProvider URI, so a viewer in
			// another app can read the file. Images open instead in ImageViewActivity, which
			// receives the file's name and path as extras.
			Uri uri = FileProvider.getUriForFile(context, "com.torlera.pro.whats.web.app.provider", sharedFile);
			if (status.isVideo()) {
				intent = new Intent("android.intent.action.VIEW");
				intent.setDataAndType(uri, "video/*");
			} else {
				intent = new Intent(context, ImageViewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("name", file.getName());
				bundle.putString("path", file.getPath());
				intent.putExtras(bundle);
			}
			intent.addFlags(1);
			// Using the path's hash as the request code gives each saved file its own
			// PendingIntent. Intents that differ only in extras would otherwise match, and a later
			// image save could change the target of an earlier notification.
			PendingIntent openIntent = PendingIntent.getActivity(context, file.getPath().hashCode(), intent, 67108864 | 134217728);
			builder = new NotificationBuilder(context, "MULTI_SPACE");
			Notification notification = builder.notification;
			notification.icon = R.drawable.ic_baseline_download_24;
			builder.contentTitle = NotificationBuilder.limitLength(file.getName());
			String base_dir = statusDir;
			builder.contentText = NotificationBuilder.limitLength(context.getString(R.string.file_saved_to, base_dir));
			builder.setFlag(16, true);
			builder.contentIntent = openIntent;
			builder.priority = 0;
		} else {
			Toast.makeText(context, context.getString(R.string.text_download_successfully), Toast.LENGTH_LONG).show();
			return;
		}
		Object obj = context.getSystemService("notification");
		NotificationManager mNotificationManager = (NotificationManager) obj;
		// A random id is drawn for each call, so every save posts its own notification instead of
		// replacing the previous one.
		Random randomGen = new Random();
		int nextInt = randomGen.nextInt();
		Notification build = builder.build();
		mNotificationManager.notify(nextInt, build);
		Toast.makeText(context, context.getString(R.string.text_download_successfully), Toast.LENGTH_LONG).show();
	}

	/**
	 * MediaStore counterpart of showSavedNotification: the content URI is used directly as intent
	 * data, and images also pass a name extra. It shows no Toast, because copyFromUri reports
	 * success itself, so nothing appears when the permission check fails.
	 */
	public static void showOpenNotification(Context context, Uri uri, String name, boolean isVideo) {
		Intent intent;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || PermissionHelper.check(context, "android.permission.POST_NOTIFICATIONS") == 0) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				createNotificationChannel(context);
			}
			if (isVideo) {
				intent = new Intent("android.intent.action.VIEW");
				intent.setDataAndType(uri, "video/*");
				intent.addFlags(1);
			} else {
				intent = new Intent(context, ImageViewActivity.class);
				intent.setDataAndType(uri, "image/*");
				intent.addFlags(1);
				intent.putExtra("name", name);
			}
			PendingIntent buildPendingIntent = PendingIntent.getActivity(context, 0, intent, 67108864 | 134217728);
			NotificationBuilder builder = new NotificationBuilder(context, "MULTI_SPACE");
			Notification notification = builder.notification;
			notification.icon = R.drawable.ic_baseline_download_24;
			builder.contentTitle = NotificationBuilder.limitLength(name);
			String base_dir = statusDir;
			builder.contentText = NotificationBuilder.limitLength(context.getString(R.string.file_saved_to, base_dir));
			builder.setFlag(16, true);
			builder.contentIntent = buildPendingIntent;
			builder.priority = 0;
			Object systemService = context.getSystemService("notification");
			NotificationManager mNotificationManager = (NotificationManager) systemService;
			Random randomGen = new Random();
			mNotificationManager.notify(randomGen.nextInt(), builder.build());
		}
	}
}
