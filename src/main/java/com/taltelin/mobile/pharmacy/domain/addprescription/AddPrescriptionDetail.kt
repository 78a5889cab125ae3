/*
 * Holds the form state for adding a prescription, either as a new prescription or as a transfer,
 * chosen by action. Validation and request building both branch on that action: each mode checks
 * only its own fields against regex patterns through CommonUtil, then maps them onto an
 * AddPrescriptionRequestRx. The editedField list tracks edits per field by index, and the instance
 * is passed between components as a Parcelable.
 */
package com.taltelin.mobile.pharmacy.domain.addprescription

import android.os.Parcel
import android.os.Parcelable
import com.taltelin.mobile.pharmacy.addprescription.contract.AddPrescriptionRequestRx
import com.taltelin.mobile.pharmacy.util.CommonUtil
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the constructor properties, so the pattern constants below are marked
 * IgnoredOnParcel.
 */
@Parcelize
data class AddPrescriptionDetail(
    var action: AddPrescriptionDetailAction = AddPrescriptionDetailAction.DEFAULTACTION,

    var newMedName : String = "",
    var prescriberName : String = "",
    var prescriberPhoneNum: String = "",

    var transferMedName : String = "",
    var transferRXNum : String = "",
    var transferPharmacyName: String = "",
    var transferPharmacyPhoneNum: String = "",
    var transferOrderCheckVal: Boolean = false,

//  newMedName, prescriberName, prescriberPhoneNum, transferMedName, transferRXNum, transferPharmacyName, transferPharmacyPhoneNum, transferOrderCheck
    var editedField: ArrayList<Boolean> = arrayListOf(false, false, false, false, false, false, false, false),
    var spinnerSelectPos: Int? = null,

    var viewMode: Boolean = false,

) : Parcelable{
    /**
     * Accepts names made of letters and spaces, with periods, apostrophes, commas or hyphens
     * allowed only when followed by a letter or space.
     */
    @IgnoredOnParcel
    private val namePattern = "^[a-zA-Z ]++(?:[a-zA-Z]|\\. ?|[\\'\\,\\-][a-zA-Z ])*+\$"
    @IgnoredOnParcel
    private val prescriptionNumAndNamePattern = "^[a-zA-Z0-9_.-]*$"
    @IgnoredOnParcel
    private val prescriptionNamePattern = "^[a-zA-Z0-9\\s]*$"
    /**
     * Copies every value from a freshly built default instance, so the defaults are defined only
     * in the constructor; editedField is replaced by a new list rather than cleared in place.
     */
    fun clear() {
        val other = AddPrescriptionDetail()
        this.action = other.action

        this.newMedName = other.newMedName
        this.prescriberName = other.prescriberName
        this.prescriberPhoneNum = other.prescriberPhoneNum
        this.transferMedName = other.transferMedName
        this.transferRXNum = other.transferRXNum
        this.transferPharmacyName = other.transferPharmacyName
        this.transferPharmacyPhoneNum = other.transferPharmacyPhoneNum
        this.transferOrderCheckVal = other.transferOrderCheckVal
        this.editedField = other.editedField
        spinnerSelectPos = other.spinnerSelectPos
        viewMode = other.viewMode
    }

    /**
     * Matches the string against each action's rawValue; any unmatched string falls back to
     * DEFAULTACTION.
     */
    fun setActionByString(value: String){
        action = when(value){
            AddPrescriptionDetailAction.NEWPRESCRIPTION.rawValue ->{
                AddPrescriptionDetailAction.NEWPRESCRIPTION
            }
            AddPrescriptionDetailAction.TRANSFER.rawValue ->{
                AddPrescriptionDetailAction.TRANSFER
            } else ->{
                AddPrescriptionDetailAction.DEFAULTACTION
            }
        }
    }

    /**
     * New prescriptions always ask to fill immediately, while transfers follow the order checkbox;
     * with DEFAULTACTION the model is returned without any fields set here.
     */
    fun toAddPrescriptionRequestRx(): AddPrescriptionRequestRx {
        val model = AddPrescriptionRequestRx()
        if (this.isNewPrescription()) {
            model.addAction = "NEW"
            model.medName = this.newMedName
            model.contactName = this.prescriberName
            model.contactPhone = CommonUtil.removeCountryCodeFromPhoneNumber(this.prescriberPhoneNum)
            model.fillImmediately = true
        } else if (this.isTransfer() ) {
            model.addAction = "TRANSFER"
            model.medName = this.transferMedName
            model.prescriptionNumber = this.transferRXNum
            model.contactName = this.transferPharmacyName
            model.contactPhone = CommonUtil.removeCountryCodeFromPhoneNumber(this.transferPharmacyPhoneNum)
            model.fillImmediately = this.transferOrderCheckVal
        }
        return model
    }

    /**
     * Mirrors the fillImmediately rule above; outside the new mode, including DEFAULTACTION, it
     * returns the checkbox value.
     */
    fun requiresRefill(): Boolean {
        return if (this.isNewPrescription()) {
            true
        } else transferOrderCheckVal
    }

    /**
     * DEFAULTACTION is never valid, so a form with no chosen mode cannot pass.
     */
    fun isValid(): Boolean {
        if (this.isNewPrescription()) {
            return isValidNewPrescription()
        } else if (this.isTransfer()) {
            return isValidTransfer()
        }
        return false
    }

    /**
     * Keys at or past the list size are ignored, so the list never grows beyond its eight entries.
     */
    fun setEditedFieldWith(value: Boolean, key: Int){
        if(key < editedField.size){
            editedField[key] = value
        }
    }

    /**
     * Indexes past the end read as not edited.
     */
    fun getEditedFieldAt(index: Int): Boolean{
        return if (index < editedField.size){
            editedField[index]
        } else false
    }

    fun isNewPrescription(): Boolean {
        return AddPrescriptionDetailAction.NEWPRESCRIPTION == action
    }

    fun isTransfer(): Boolean {
        return AddPrescriptionDetailAction.TRANSFER == action
    }

    /**
     * A null selection maps to the first spinner position, 0.
     */
    fun getSafeSpinnerSelectPos(): Int{
        return if (spinnerSelectPos != null) spinnerSelectPos!! else 0
    }

    /**
     * The phone pattern takes an optional leading 1, then ten digits whose first is not 1. For
     * example, 15551234567 passes, but 1234567890 fails because no split leaves ten valid digits.
     */
    private fun isValidNewPrescription(): Boolean {
        return (CommonUtil.isPrescriptionInfoValid(newMedName, prescriptionNamePattern)
                && CommonUtil.isPrescriptionInfoValid(prescriberName, namePattern)
                && CommonUtil.isPrescriptionInfoValid(prescriberPhoneNum, "^1?[02-9]\\d{9}$"))
    }

    /**
     * Same checks as the new mode, plus an RX number limited to letters, digits, underscores, dots
     * and hyphens.
     */
    private fun isValidTransfer(): Boolean {
        return (CommonUtil.isPrescriptionInfoValid(transferMedName, prescriptionNamePattern)
                && CommonUtil.isPrescriptionInfoValid(transferRXNum, prescriptionNumAndNamePattern)
                && CommonUtil.isPrescriptionInfoValid(transferPharmacyName, namePattern)
                && CommonUtil.isPrescriptionInfoValid(transferPharmacyPhoneNum, "^1?[02-9]\\d{9}$"))
    }

}
