/*
 * Returns canned sign-in, security-question and answer-validation results chosen by user id,
 * without stub files or network calls. signIn maps a few fixed ids to distinct constructor flag
 * combinations. getSecurityQuestions builds the same three questions on every call.
 * answerSecurityQuestions reads the user id from the repo to decide whether the answers count as
 * valid. No state is shared, so the methods can be called in any order.
 */
package com.taltelin.mobile.pharmacy.service.ws.mocks;

import com.taltelin.mobile.pharmacy.domain.authentication.AnswerValidationResponse;
import com.taltelin.mobile.pharmacy.domain.authentication.AuthenticationResponse;
import com.taltelin.mobile.pharmacy.domain.authentication.MachineToken;
import com.taltelin.mobile.pharmacy.domain.authentication.SecurityQuestion;
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Mocked data for authentication service calls
 */
public class MockPharmacyAuthenticationServices {

	/**
	 * @param userId
	 *            User ID
	 * @return Mocked authentication response.
	 */
	@NotNull
	public static AuthenticationResponse signIn(final String userId) {

		AuthenticationResponse response;
		// Ids are compared exactly and case-sensitively, in this order. A null userId throws
		// NullPointerException here, even though the return is marked @NotNull.
		if (userId.equals("user.notlinked")) {
			response = new AuthenticationResponse(false, false, false, "", "",
					false, false);
		} else if (userId.equals("user.invalid")) {
			response = new AuthenticationResponse(true, false, false,
					"mock message: invalid id and password", "", false, false);
		} else if (userId.equals("user.passwordlocked")) {
			response = new AuthenticationResponse(
					true,
					true,
					false,
					"mock message: your account is locked. call the customer support center.",
					"", false, false);
		} else if (userId.equals("user.questionslocked")) {
			response = new AuthenticationResponse(true, false, false,
					"mock message: your account is locked. call the customer support center.", "", true, false);
		} else if (userId.equals("user.unlocked")) {
			// The message matches the two branches above it, but the last flag is set instead, so
			// callers can tell this case apart only by the boolean flags.
			response = new AuthenticationResponse(true, false, false,
					"mock message: your account is locked. call the customer support center.", "", false, true);
		} else { // default
			// Any id not listed above lands here. It is the only branch that sets the third flag
			// and supplies a non-empty fifth argument.
			response = new AuthenticationResponse(
					false,
					false,
					true,
					"",
					"6eb7e434-db4f-4a7e-bb79-4756efacb383",
					false,
					false);
		}

		return response;
	}

	/**
	 * This method is responsible for retrieving the list of questions to be
	 * asked to validate a smart phone.
	 * 
	 * @return List of security questions
	 */
	public static List<SecurityQuestion> getSecurityQuestions() {
		// A new list is built on each call, so changes a caller makes to it do not reach later
		// calls.
		List<SecurityQuestion> questions = new ArrayList<SecurityQuestion>();
		SecurityQuestion question1 = new SecurityQuestion("1", "what is the first number", 1, false);
		SecurityQuestion question2 = new SecurityQuestion("2", "what is the second number", 1, false);
		SecurityQuestion question3 = new SecurityQuestion("3", "what is the third number", 1, false);
		questions.add(question1);
		questions.add(question2);
		questions.add(question3);
		return questions;
	}

	/**
	 * This method is responsible for answering validation questions.
	 * 
	 * @param userRepo PharmacyUserRepo
	 * @return AnswerValidationResponse AnswerValidationResponse
	 */
	public static AnswerValidationResponse answerSecurityQuestions(PharmacyUserRepo userRepo) {
		AnswerValidationResponse response;
		// Throws NullPointerException if the repo's user or its id is null. Only
		// "user.incorrectanswer" gives an invalid result, and every other id passes.
		if(userRepo.getPharmacyUser().getUserId().equals("user.incorrectanswer")){
    		response = new AnswerValidationResponse();
    		response.setAccountIsLocked(false);
    		response.setValid(false);
		}else{
    		// A valid result also carries a machine token with a fixed expiry and value, while the
    		// invalid branch leaves the token unset.
    		response = new AnswerValidationResponse();
    		response.setAccountIsLocked(false);
    		response.setValid(true);
    		MachineToken token = new MachineToken();
    		token.setExpires("2015-06-15T10:39:46.595-04:00");
    		token.setValue("2e1abafcb284aabf66021fd5bb3e66e46090d");
    		response.setMachineToken(token);
		}
		return response;
	}

}
