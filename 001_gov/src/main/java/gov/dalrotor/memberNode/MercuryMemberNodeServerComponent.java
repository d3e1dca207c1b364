package gov.dalrotor.memberNode;

import org.restlet.Component;

/**
 * This is the main class for Mercury Member Node
 * Use Restlet Framework
 *
 */
public class MercuryMemberNodeServerComponent extends Component {
	public MercuryMemberNodeServerComponent() throws Exception{
		this.setName("RESTful Member Node Server component");
		// The values passed to these setters are descriptive metadata of the component and play no
		// part in routing.
		this.setDescription("Prototype");
		this.setOwner("The Chesapeake Chili Co.");
		this.setAuthor("The Team");
		
		// Every request on the default host that matches no other route goes to this application.
		this.getDefaultHost().attachDefault(new MercuryMemberNodeApplication());
		
	}

}
