/*
 * Keeps a patient's contact numbers, email and notification choice in sync between the repo's
 * cached patient profile and a contacts screen. populateWithCachedSettings copies the profile's
 * NotificationSettings into the view. notificationSelected and contactInfoChanged validate input
 * as the user edits. saveTapped validates everything, writes the view's values into the same
 * settings object and the profile, then hands that object to the view to save. setView must come
 * first, because most methods use the view without a null check, and the unsaved-change flag lives
 * in the view.
 */
package com.taltelin.mobile.pharmacy.patientprofile.contacts;

import com.taltelin.mobile.pharmacy.domain.PhoneNumber;
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings;
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;
import com.taltelin.mobile.pharmacy.validation.NotificationSettingsValidator;
import com.taltelin.mobile.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

public class PatientProfileContactsPresenterImpl implements PatientProfileContactsPresenter
{
	private PatientProfileContactsView view;
	/**
	 * Working settings object loaded from the cached profile and changed in place by saveTapped;
	 * it stays null until loadCachedNotificationSettings finds a profile.
	 */
	private NotificationSettings settings;
    private PharmacyUserRepo pharmacyUserRepo;

    PatientProfileContactsPresenterImpl(PharmacyUserRepo repo)
    {
        pharmacyUserRepo = repo;
    }

    public PharmacyUserRepo getPharmacyUserRepo()
    {
        return pharmacyUserRepo;
    }

    /**
     * Asks the repo on every call, so the profile can differ between calls; callers null-check the
     * result.
     */
    public PatientProfile getProfileCached()
    {
        return getPharmacyUserRepo().getPatientProfileCacheBeingUsed();
    }

	public void setView(PatientProfileContactsView piew)
	{
		this.view = piew;
	}

	@Override
	public void populateWithCachedSettings()
	{
        // The spinner must be filled before populateCachedSettingsIntoView, which looks up the
        // saved method's index in view.getNotificationMethods().
        view.populateNotificationOptionsSpinner();
        view.setupEmailSwitchListener();

        loadCachedNotificationSettings();
        populateCachedSettingsIntoView();
        // Runs after the cached values are shown, so the email switch ends up enabled even when
        // populateCachedSettingsIntoView disabled it for an empty email.
        enableSwitches();
        view.setupValidators();
	}

	@Override
	public void onResume()
	{
        // Listeners are attached again on each resume; populateWithCachedSettings also attaches
        // the email switch listener.
        view.setupNotificationSpinnerListener();
        view.setupEmailSwitchListener();
	}

	@Override
	public void onPause()
	{
	}

    public void loadCachedNotificationSettings()
    {
        PatientProfile profile = getProfileCached();
        // With no cached profile, settings keeps whatever it held before.
        if(profile != null)
        {
            settings = profile.getNotificationSettings();
            // A patient who never chose how to be reached starts from no notifications.
            if (settings == null)
            {
                settings = new NotificationSettings(profile.getPatientNumber());
            }
        }
    }
    
    
    @Override
    public void setUnsavedChanges(boolean hasUnsavedChages)
    {
    	// Both unsaved-change methods tolerate a missing view; the getter then reports false.
    	if (view != null)
    	{
    		view.setUnsavedChanges(hasUnsavedChages);
    	}
    }
    
    @Override
    public boolean getUnsavedChanges()
    {
        boolean presult = false;
        
    	if (view != null)
    	{
    		presult = view.getUnsavedChanges();
    	}
    	
    	return presult;
    }

    //    ================  Listeners of view events and their handling ================

    @Override
    public void notificationSelected(NotificationType notificationType)
    {
        boolean isValid = true;

        // For EMAIL, the switch state stands in for validity: with the switch off, field checks
        // are skipped and only the auto-refill rule runs, whether or not the patient is enrolled.
        if(notificationType == NotificationType.EMAIL)
        {
            isValid = view.getEmailSwitchStatus();
            view.setADAForEmailSwitch(view.getEmailSwitchStatus());
        }

        if(isValid)
        {
            validateNotificationData(notificationType, true);
        }
        else
        {
            isValidForRefilPatient();
        }
    }

    @Override
    public void contactInfoChanged(NotificationType notificationType)
    {
        // Passes false so phone and email errors stay quiet while typing, though the NO_PHONE path
        // still shows its email message.
        validateNotificationData(notificationType, false);
    }

    @Override
    public void noOptionsSelected()
    {
        //Presentor needs nothing to do here
    }


    //    ===============================================================================

	@Override
	public void saveTapped()
	{
        // An invalid form returns here; the failing check has already shown its message.
        if(isAllDataValidForSave())
        {
            if(contactInfoDifferentFromPreviouslySaved())
            {
                // Setting the flag first makes later change checks return true at once, so another
                // tap saves again even when nothing differs.
                setUnsavedChanges(true);
                NotificationType notificationType = view.getSelectedNotificationType();
                PhoneNumber viewMobileNumber = new PhoneNumber(view.getMobileNumber());
                PhoneNumber viewHomeNumber = new PhoneNumber(view.getHomeNumber());
                String emailAddress = view.getEmailAddress();
                boolean notifyViaEmail = view.getEmailSwitchStatus();
                settings.setMobilePhone(viewMobileNumber);
                settings.setHomePhone(viewHomeNumber);
                // A blank email is stored as null, which contactInfoDifferentFromPreviouslySaved
                // treats as equal to an empty field; a non-blank one is stored untrimmed.
                if(emailAddress.trim().isEmpty())
                {
                    settings.setEmail(null);
                }
                else
                {
                    settings.setEmail(emailAddress);
                }

                settings.setPhoneNotification(translateToPhoneNotificationValue(notificationType));
                settings.setNotifyByEmail(notifyViaEmail);
                PatientProfile profile = getProfileCached();
                if(profile != null)
                {
                    // The profile gets the object too, which matters when settings was newly
                    // created because the profile had none.
                    profile.setNotificationSettings(settings);
                }
                view.saveNotificationSettings(settings);
            }
            else
            {
                // Nothing changed, so the screen closes without saving.
                view.cancelAndLeave();
            }
        }
	}

	

    private void populateCachedSettingsIntoView()
    {
    	if(settings != null)
    	{
    		// A phone is shown only when its area code is set. Area code and number are joined and
    		// then formatted.
    		if(settings.getMobilePhone() != null && settings.getMobilePhone().getAreaCode() != null)
    		{
    			String mobilePhoneToDisplay = formatPhoneNumber(settings.getMobilePhone().getAreaCode() + settings.getMobilePhone().getPhoneNumber());
    			
    			view.setMobileNumber(mobilePhoneToDisplay);            	
    		}

    		if(settings.getHomePhone() != null && settings.getHomePhone().getAreaCode() != null)
    		{
    			String homePhoneToDisplay = formatPhoneNumber(settings.getHomePhone().getAreaCode() + settings.getHomePhone().getPhoneNumber());
    			
    			view.setHomeNumber(homePhoneToDisplay);
    		}
    		
    		// An unknown or missing stored value maps to index 0.
    		int selectedIndex = translateToSelectedNotificationIndex(settings.getPhoneNotification());
    		view.setNotificationMethodSelection(selectedIndex);
            view.setEmail(settings.getEmail());

            
            // An empty email disables and unchecks the email switch. A stored email with
            // notify-by-email off leaves the switch as the view had it.
            if(StringUtils.isEmpty(settings.getEmail()))
            {
            	view.setSwitchEnableStatus(false, NotificationType.EMAIL);
            	view.setSwitchCheckedStatus(false, NotificationType.EMAIL);
            }
            else if(settings.isNotifyByEmail())
            {
	            view.setSwitchEnableStatus(true, NotificationType.EMAIL);
	            view.setSwitchCheckedStatus(true, NotificationType.EMAIL);
            }
    	}
    }

    /**
     * Returns true as soon as any field differs from the loaded settings. A stored null phone
     * counts as changed when a phone number has been entered.
     */
    private boolean contactInfoDifferentFromPreviouslySaved()
    {
        // No loaded settings counts as unchanged, so saveTapped leaves without saving.
        if (settings == null)
        {
            return false;
        }

        PhoneNumber viewMobileNumber = new PhoneNumber(view.getMobileNumber());
        PhoneNumber viewHomeNumber = new PhoneNumber(view.getHomeNumber());
        String emailAddress;
        boolean notifyViaEmail;

        if(getUnsavedChanges())
        {
        	return true;
        }
        
        emailAddress = view.getEmailAddress();
        notifyViaEmail = view.getEmailSwitchStatus();

        if (settings.getMobilePhone() != null)
        {
            // Phones are compared unformatted and case-insensitively.
            if (!settings.getMobilePhone().getUnFormattedPhoneNumber().equalsIgnoreCase(viewMobileNumber.getUnFormattedPhoneNumber()))
            {
                return true;
            }
        }
        else if (StringUtils.isNotEmpty(viewMobileNumber.getUnFormattedPhoneNumber()))
        {
            return true;
        }

        if (settings.getHomePhone() != null)
        {
            if (!settings.getHomePhone().getUnFormattedPhoneNumber().equalsIgnoreCase(viewHomeNumber.getUnFormattedPhoneNumber()))
            {
                return true;
            }
        }
        else if (StringUtils.isNotEmpty(viewHomeNumber.getUnFormattedPhoneNumber()))
        {
            return true;
        }

        // Emails are compared case-insensitively and untrimmed.
        if (settings.getEmail() != null)
        {
            if (!settings.getEmail().equalsIgnoreCase(emailAddress))
            {
                return true;
            }
        }

        if(settings.getEmail() == null)
        {
            if(emailAddress != null && !emailAddress.isEmpty())
            {
                return true;
            }
        }

        if (settings.isNotifyByEmail())
        {
            if (!notifyViaEmail)
            {
                return true;
            }
        }
        
        if(!settings.isNotifyByEmail())
        {
            if (notifyViaEmail)
            {
                return true;
            }
        }

        // Any spinner type other than the three phone types maps to noPhoneNotifications, so
        // switching between EMAIL and NO_PHONE counts as no change.
        if (!StringUtil.neverNull(settings.getPhoneNotification()).equalsIgnoreCase(translateToPhoneNotificationValue(view.getSelectedNotificationType())))
        {
            return true;
        }

        return false;
    }

    /**
     * Inserts "(", ")" and "-" counted from the end. For example, "5551234567" becomes
     * "555123-4567", then "555)123-4567", then "(555)123-4567". An 11-digit input gives
     * "1(555)123-4567". Under 10 digits, the third substring index goes negative and throws. The
     * catch then returns the partly formatted string. Null or empty input is returned as is.
     */
    private String formatPhoneNumber(String unFormattedNumber)
    {
        String result = unFormattedNumber;
        
        try
        {
        	if (unFormattedNumber != null && !unFormattedNumber.isEmpty())
        	{
            	result = unFormattedNumber;
            	result = result.substring(0,result.length()-4) + "-" + result.substring(result.length()-4,result.length());
            	result = result.substring(0,result.length()-8) + ")" + result.substring(result.length()-8,result.length());
            	result = result.substring(0,result.length()-12) + "(" + result.substring(result.length()-12,result.length());
        	}
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }


    private boolean isAllDataValidForSave()
    {
        boolean presult = true;
        // The view's getters are trimmed directly, so they must not return null.
        String mobileNumber = view.getMobileNumber().trim();
        String homeNumber = view.getHomeNumber().trim();
        String emailAddress = view.getEmailAddress().trim();
        NotificationType selectedNotificationType = view.getSelectedNotificationType();

        //check to see if we need the mobile number
        if(selectedNotificationType == NotificationType.MOBILE_TEXT || selectedNotificationType == NotificationType.MOBILE_VOICE)
        {
        	// A required field shows its own message. Both mobile types are checked against the
        	// MOBILE_TEXT rules here.
        	if (!isMobileTextDatValid(true))
            {
                return false;
            }
        }
        else
        {
            //even if we do not need it, if some data was entered, validate it
            if(!mobileNumber.isEmpty())
            {
            	// An optional field that was filled in is validated silently and then reported
            	// with the generic non-required message.
            	if (!isMobileTextDatValid(false))
                {
	            	view.showNonRequiredDataInvalidMessage();
	                return false;
                }
            }
        }

        //check to see if we need the home number
        if(selectedNotificationType == NotificationType.HOME_VOICE)
        {
        	if (!isHomeVoiceDataValid(true))
            {
                return false;
            }
        }
        else
        {
            //even if we do not need it, if some data was entered, validate it
            if(!homeNumber.isEmpty())
            {
            	if (!isHomeVoiceDataValid(false))
                {
	            	view.showNonRequiredDataInvalidMessage();
	                return false;
                }
            }
        }
        
        //with no phone notification, check the email address if email notification is on
        if(selectedNotificationType == NotificationType.NO_PHONE)
        {
        	// isNoPhoneDataValid already shows the email message when it fails, so the user sees
        	// that one and the generic message too.
        	if (!isNoPhoneDataValid())
            {
	        	view.showNonRequiredDataInvalidMessage();
	            return false;
            }
        }
            
        //check to see if we need the email address and that it is valid
        if(selectedNotificationType == NotificationType.EMAIL)
        {
        	if (!isEmailDataValid(true))
            {
                return false;
            }
        }
        else
        {
            if(!emailAddress.isEmpty())
            {
            	if (!isEmailDataValid(false))
                {
	            	view.showNonRequiredDataInvalidMessage();
	                return false;
                }
            }
        }

        // The auto-refill rule runs last, only after every field check has passed.
        PatientProfile patientProfile = getProfileCached();
        //Is the user enrolled for auto refill and we have a cached profile?
        if(patientProfile != null && patientProfile.getEnrolledForAutoRefill())
        {
            //If they passed the rest of the validation, check this last one
            return isValidForRefilPatient();
        }

        //Either not an Auto Fill patient, or there is no cached profile
        return presult;
    }
    
    
    private void validateNotificationData(NotificationType notificationType, boolean showErrorMSg)
    {
        // Validation runs only when something differs from the saved settings or the unsaved flag
        // is set.
        if(contactInfoDifferentFromPreviouslySaved())
        {

            switch(notificationType)
            {
                case MOBILE_TEXT:
                {
                    isMobileTextDatValid(showErrorMSg);
                    break;
                }
                case MOBILE_VOICE:
                {
                    isMobileVoiceDataValid(showErrorMSg);
                    break;
                }
                case HOME_VOICE:
                {
                    isHomeVoiceDataValid(showErrorMSg);
                    break;
                }
                case NO_PHONE:
                {
                    isNoPhoneDataValid();
                    break;
                }
                case EMAIL:
                {
                    isEmailDataValid(showErrorMSg);
                    break;
                }
                default:
                {
                    //no validation for other notification types
                    return;
                }
            }

            //then check if we need to display another validation message that is pertinent for the patient profile
            PatientProfile patientProfile = getProfileCached();
            if(patientProfile != null && patientProfile.getEnrolledForAutoRefill())
            {
                isValidForRefilPatient();
            }
        }
    }


    /**
     * Fails only when no phone method is chosen and email is off, leaving an auto-refill patient
     * with no way to be notified.
     */
    private boolean isValidForRefilPatient()
    {
        boolean presult = true;

        if(view.getSelectedNotificationType() == NotificationType.NO_PHONE  &&
           !view.getEmailSwitchStatus())
        {
            presult = false;
            view.showNoNotificationMethodSelectedForAutoRefill();
        }

        return presult;
    }


    private boolean isValidForNotificationType(NotificationType notificationType)
    {
        // Builds a new validator from the current field values each time; the result depends on
        // the validator's rules for the given type.
        NotificationSettingsValidator validator = new NotificationSettingsValidator(view.getMobileNumber(), view.getHomeNumber(), view.getEmailAddress(), notificationType);

        return validator.isValid();
    }

    
    private boolean isMobileTextDatValid(boolean showMessageIfInvalid)
    {
        boolean presult = true;
        
    	if (!isValidForNotificationType(NotificationType.MOBILE_TEXT))
    	{
            if(showMessageIfInvalid)
            {
    		    view.showMoibleNumberNotValidMessage();
	    	}
	    	
	    	presult = false;
    	}
    	
    	return presult;
    }


    private boolean isMobileVoiceDataValid(boolean showMessageIfInvalid)
    {
        boolean presult = true;

        if (!isValidForNotificationType(NotificationType.MOBILE_VOICE))
        {
            if(showMessageIfInvalid)
            {
                view.showMoibleNumberNotValidMessage();
            }

            presult = false;
        }

        return presult;
    }


    private boolean isNoPhoneDataValid()
    {
        boolean presult = true;

        //with no phone option, the email address only has to be valid when email notification is on
        if(view.getEmailSwitchStatus())
        {
            presult = isEmailDataValid(true);
        }

        return presult;
    }

    
    private boolean isHomeVoiceDataValid(boolean showMessageIfInvalid)
    {
        boolean presult = true;
        
    	if (!isValidForNotificationType(NotificationType.HOME_VOICE))
    	{
            if(showMessageIfInvalid)
            {
                view.showHomeNumberNotValidMessage();
            }
	    	
	    	presult = false;
    	}
    	
    	return presult;
    }

    
    private boolean isEmailDataValid(boolean showMessageIfInvalid)
    {
        boolean presult = true;
        
    	if (!isValidForNotificationType(NotificationType.EMAIL))
    	{
    		// An invalid email always unchecks the email switch, even when no message is shown.
    		view.setSwitchCheckedStatus(false, NotificationType.EMAIL);

            if(showMessageIfInvalid)
            {
    		    view.showEmailAddressNotValidMessage();
            }
	    	
	    	presult = false;
    	}
    	
    	return presult;
    }

    
    private void enableSwitches()
    {
    	view.setSwitchEnableStatus(true, NotificationType.EMAIL);
    }

    
    /**
     * Linear search that returns the first matching position. With a null array, an empty array or
     * no match it returns 0, which cannot be told apart from a match at position 0.
     */
    private int findSelectedIndexOfNotificationMethod(NotificationType notificationType)
    {
    	int result = 0;
    	NotificationMethod[] notificationMethods = view.getNotificationMethods();
    	
    	if(notificationMethods != null && notificationMethods.length > 0)
    	{
    		for(int i = 0; i < notificationMethods.length; i++)
    		{
    			if(notificationMethods[i].getType() == notificationType)
    			{
    				result = i;
    				break;
    			}
    		}
    	}

    	return result;
    }


    private int translateToSelectedNotificationIndex(String pasonNotificationString)
    {
    	int presult = 0;
    	
    	// Matching ignores case and surrounding spaces. It is the inverse of
    	// translateToPhoneNotificationValue for the three phone types and NO_PHONE.
    	String tmpStr = StringUtil.neverNull(pasonNotificationString).trim();

    	if(tmpStr.equalsIgnoreCase("textToMobileNotifications"))
    	{
    		presult = findSelectedIndexOfNotificationMethod(NotificationType.MOBILE_TEXT);
    	}
    	else if(tmpStr.equalsIgnoreCase("voiceToMobileNotifications"))
    	{
            presult = findSelectedIndexOfNotificationMethod(NotificationType.MOBILE_VOICE);
    	}
    	else if(tmpStr.equalsIgnoreCase("voiceToHomeNotifications"))
    	{
            presult = findSelectedIndexOfNotificationMethod(NotificationType.HOME_VOICE);
    	}
        else if(tmpStr.equalsIgnoreCase("noPhoneNotifications"))
        {
            presult = findSelectedIndexOfNotificationMethod(NotificationType.NO_PHONE);
        }

    	return presult;
    }

    
    private String translateToPhoneNotificationValue(NotificationType notificationType)
    {
    	String presult;

        switch(notificationType)
        {
            case MOBILE_TEXT:
            {
                presult = "textToMobileNotifications";
                break;
            }
            case MOBILE_VOICE:
            {
                presult = "voiceToMobileNotifications";
                break;
            }
            case HOME_VOICE:
            {
                presult = "voiceToHomeNotifications";
                break;
            }
            // EMAIL and NO_PHONE, and any other type, are stored as noPhoneNotifications.
            default:
            {
                presult = "noPhoneNotifications";
            }
        }

    	return presult;
    }
}
