package gov.daltedor.mercury3.email_utils;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends plain-text mail through the SMTP server that the standard mail.smtp.host and
 * mail.smtp.port system properties name (localhost:25 when they are not set).
 */
public class EmailGenerator {

	public static void sendTextMail(String to, String subject, String text, String from) throws Exception {
		Session session = Session.getInstance(System.getProperties());
		MimeMessage message = new MimeMessage(session);
		message.setFrom(new InternetAddress(from));
		message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
		message.setSubject(subject);
		message.setText(text);
		Transport.send(message);
	}
}
