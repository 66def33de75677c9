/*
 * Records, changes, lists and deletes falecimento (death) entries for the current managing unit,
 * plus validation and import hooks. Each falecimento shares its id with an AtoPessoal: inserts
 * create the AtoPessoal first and copy its generated id into the falecimento, while deletes remove
 * dependent PensaoMorte rows, then the falecimento, then the AtoPessoal. Collaborating BOs and
 * DAOs are created lazily and cached in fields, all bound to the same session ID. The interactive
 * methods commit or roll back and close the Hibernate session themselves. insereImportacao leaves
 * commit, rollback and session closing to whoever calls it.
 */
package br.gov.sc.tce.esfinge.model.application.atoPessoal.falecimento;

import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Cargo;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Falecimento;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.Servidor;
import br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.VencimentoCargo;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeApplicationException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeBusinessException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeHibernateException;
import br.gov.sc.tce.esfinge.common.model.exceptions.SfingeUniqueKeyException;
import br.gov.sc.tce.esfinge.common.util.ExclusaoUtil;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.atoPessoal.AtoPessoalDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.beneficiarioPensao.BeneficiarioPensaoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.cargoGrupoReferenciaNivel.CargoGrupoReferenciaNivelBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.pensaoMorte.PensaoMorteBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.pensaoMorte.PensaoMorteDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.proventos.ProventosBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.servidor.ServidorDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.tempoServico.TempoServicoBO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.tempoServico.TempoServicoDAO;
import br.gov.sc.tce.esfinge.model.application.atoPessoal.vencimentoCargo.VencimentoCargoDAO;
import br.gov.sc.tce.esfinge.model.framework.business.SfingeBusinessBO;
import br.gov.sc.tce.esfinge.model.framework.competencia.CompetenciaBO;
import br.gov.sc.tce.esfinge.model.framework.dao.SfingeBusinessDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.NonUniqueResultException;

/**
 * Session ID, managing-unit identifier, commit, rollback, closeHibernateSession and the year
 * checks all come from SfingeBusinessBO.
 */
public class FalecimentoBO extends SfingeBusinessBO
{

	/**
	 * Each instance* field stays null until its getter first runs, then is reused for the life of
	 * this BO.
	 */
	private AtoPessoalBO instanceAtoPessoalBO;

	private PensaoMorteBO instancePensaoMorteBO;

	private BeneficiarioPensaoBO instanceBeneficiarioPensaoBO;

	private ProventosBO instanceProventosBO;

	private TempoServicoBO instanceTempoServicoBO;

	private FalecimentoDAO instanceFalecimentoDAO;

	private AtoPessoalDAO instanceAtoPessoalDAO;

	private ServidorDAO instanceServidorDAO;

	private PensaoMorteDAO instancePensaoMorteDAO;

	private VencimentoCargoDAO instanceVencimentoCargoDAO;

	private CompetenciaBO instanceCompetenciaBO;

	/**
	 * A second FalecimentoDAO cache, separate from instanceFalecimentoDAO; only getInstanceDAO
	 * fills it, and getChaveUnica uses it in the 2006-and-later branch.
	 */
	private FalecimentoDAO falecimentoDAO;

	private TempoServicoDAO instanceTempoServicoDAO;

	public FalecimentoBO(String sessionID, int identificadorUnidadeGestora)
	{
		super(sessionID, identificadorUnidadeGestora);
	}

	/**
	 * Lazy getter: BOs are built with both the session ID and the unit identifier, so they work on
	 * the same unit as this one.
	 */
	public AtoPessoalBO getInstanceAtoPessoalBO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceAtoPessoalBO == null)
		{
			instanceAtoPessoalBO = new AtoPessoalBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceAtoPessoalBO;
	}

	public PensaoMorteBO getInstancePensaoMorteBO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instancePensaoMorteBO == null)
		{
			instancePensaoMorteBO = new PensaoMorteBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instancePensaoMorteBO;
	}

	public BeneficiarioPensaoBO getInstanceBeneficiarioPensaoBO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceBeneficiarioPensaoBO == null)
		{
			instanceBeneficiarioPensaoBO = new BeneficiarioPensaoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceBeneficiarioPensaoBO;
	}

	public ProventosBO getInstanceProventosBO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceProventosBO == null)
		{
			instanceProventosBO = new ProventosBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceProventosBO;
	}

	public TempoServicoBO getInstanceTempoServicoBO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceTempoServicoBO == null)
		{
			instanceTempoServicoBO = new TempoServicoBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceTempoServicoBO;
	}

	/**
	 * DAOs receive only the session ID, which is why every DAO call below passes the unit
	 * identifier explicitly.
	 */
	public VencimentoCargoDAO getInstanceVencimentoCargoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceVencimentoCargoDAO == null)
		{
			instanceVencimentoCargoDAO = new VencimentoCargoDAO(super.getSessionID());
		}
		return instanceVencimentoCargoDAO;
	}

	public FalecimentoDAO getInstanceFalecimentoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceFalecimentoDAO == null)
		{

			instanceFalecimentoDAO = new FalecimentoDAO(super.getSessionID());
		}
		return instanceFalecimentoDAO;
	}

	public AtoPessoalDAO getInstanceAtoPessoalDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceAtoPessoalDAO == null)
		{
			instanceAtoPessoalDAO = new AtoPessoalDAO(super.getSessionID());
		}
		return instanceAtoPessoalDAO;
	}

	public ServidorDAO getInstanceServidorDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceServidorDAO == null)
		{
			instanceServidorDAO = new ServidorDAO(super.getSessionID());
		}
		return instanceServidorDAO;
	}

	public PensaoMorteDAO getInstancePensaoMorteDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instancePensaoMorteDAO == null)
		{
			instancePensaoMorteDAO = new PensaoMorteDAO(super.getSessionID());
		}
		return instancePensaoMorteDAO;
	}

	/**
	 * Wraps SfingeApplicationException from the DAO as code 1303; SfingeHibernateException passes
	 * through unchanged. The finally block closes the Hibernate session whether the call succeeds
	 * or fails.
	 */
	public List getLstFalecimento() throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			return getInstanceFalecimentoDAO().getLstFalecimento(super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{

			closeHibernateSession();
		}
	}

	/**
	 * Same wrapping and session closing as getLstFalecimento, with the list narrowed to one
	 * servidor id.
	 */
	public List getLstFalecimentoServidor(long idServidor) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			return getInstanceFalecimentoDAO().getLstFalecimentoServidor(idServidor, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
		finally
		{

			closeHibernateSession();
		}
	}

	/**
	 * Order matters: the unique-key check runs before any insert, and the AtoPessoal must be
	 * inserted before the falecimento because the falecimento takes the ato's generated id. A
	 * duplicate (NonUniqueResultException or SfingeUniqueKeyException) becomes business exception
	 * 3403. Any other failure becomes application exception 1304. Both paths roll back first.
	 */
	public Falecimento incluirFalecimento(Falecimento falecimento, AtoPessoal atoPessoal) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{
		Servidor servidor;
		try
		{
			this.getInstanceAtoPessoalBO().verificarChaveUnica(atoPessoal, true);
			atoPessoal = getInstanceAtoPessoalDAO().incluirAtoPessoal(atoPessoal, super.getIdentificadorUnidadeGestora());
			// The shared id is what lets excluirFalecimento delete both rows using only
			// falecimento.getId().
			falecimento.setId(atoPessoal.getId());
			// Reloads the full Servidor by the id carried on the incoming ato, so the stored
			// falecimento points to the persisted servidor rather than the caller's partial
			// object.
			servidor = getInstanceServidorDAO().getServidorPorId(atoPessoal.getServidor().getId(), super.getIdentificadorUnidadeGestora());
			atoPessoal.setServidor(servidor);
			falecimento.setAtoPessoal(atoPessoal);
			falecimento.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			falecimento = getInstanceFalecimentoDAO().incluirFalecimento(falecimento);

			super.commit();
			return falecimento;
		}
		catch (Exception e)
		{
			super.rollback();
			if (e instanceof NonUniqueResultException || e instanceof SfingeUniqueKeyException)
			{
				throw (new SfingeBusinessException(3403L));
			}
			else
			{
				throw new SfingeApplicationException(1304L, e);
			}
		}
		finally
		{
			super.closeHibernateSession();
		}
	}

	/**
	 * Updates the ato, then the falecimento, and only then runs the unique-key check (flag false),
	 * so a duplicate found there rolls back both updates. NonUniqueResultException is mapped to
	 * SfingeApplicationException 3403. Any other exception, including SfingeUniqueKeyException,
	 * becomes 1310.
	 */
	public Falecimento alterarFalecimento(Falecimento falecimento, AtoPessoal atoPessoal) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
		Servidor servidor;
		try
		{
			atoPessoal = getInstanceAtoPessoalDAO().alterarAtoPessoal(atoPessoal, super.getIdentificadorUnidadeGestora());
			falecimento.setId(atoPessoal.getId());
			servidor = getInstanceServidorDAO().getServidorPorId(atoPessoal.getServidor().getId(), super.getIdentificadorUnidadeGestora());
			atoPessoal.setServidor(servidor);
			falecimento.setAtoPessoal(atoPessoal);
			falecimento = getInstanceFalecimentoDAO().alterarFalecimento(falecimento, super.getIdentificadorUnidadeGestora());
			this.getInstanceAtoPessoalBO().verificarChaveUnica(atoPessoal, false);

			super.commit();
			return falecimento;
		}
		catch (Exception e)
		{
			super.rollback();
			if (e instanceof NonUniqueResultException)
			{
				throw new SfingeApplicationException(3403L);
			}
			else
			{
				throw new SfingeApplicationException(1310L, e);
			}
		}
		finally
		{
			super.closeHibernateSession();
		}
	}


	/**
	 * Dependents are deleted before parents: each PensaoMorte tied to this falecimento goes
	 * through PensaoMorteBO, then the falecimento row, then the AtoPessoal row, all in one commit.
	 * Only HibernateException triggers the rollback and code 1309. Other exceptions pass to the
	 * caller, and the finally still closes the session.
	 */
	public Falecimento excluirFalecimento(Falecimento falecimento, AtoPessoal atoPessoal) throws SfingeBusinessException, SfingeApplicationException, SfingeHibernateException
	{
		try
		{

			List listaPensaoMorte = (getInstancePensaoMorteDAO().getListPensaoMortePorFalecimento(falecimento.getId(), super.getIdentificadorUnidadeGestora()));

			// A null list skips the loop entirely, and an empty list runs it zero times, so a
			// falecimento with no pensions is deleted directly.
			if (listaPensaoMorte != null)
			{
				for (int i = 0; i < listaPensaoMorte.size(); i++)
				{
					getInstancePensaoMorteBO().excluirPensaoMorte((PensaoMorte) listaPensaoMorte.get(i), false);
				}
			}
			getInstanceFalecimentoDAO().excluirFalecimento(falecimento.getId(), super.getIdentificadorUnidadeGestora());
			getInstanceAtoPessoalDAO().excluirAtoPessoal(falecimento.getId(), super.getIdentificadorUnidadeGestora());

			super.commit();
			return falecimento;
		}
		catch (HibernateException e)
		{
			super.rollback();
			throw new SfingeApplicationException(1309L, e);
		}
		finally
		{
			super.closeHibernateSession();
		}
	}

	/**
	 * Returns true when the ato's publication date is on or before the salary's start-of-validity
	 * date. Each date is formatted as dd/MM/yyyy and rearranged into an eight-digit yyyyMMdd
	 * string. If either date is absent its string stays empty, and Integer.parseInt then throws
	 * NumberFormatException.
	 */
	private boolean verificaDataPublicacao(VencimentoCargo vencimentoCargo, AtoPessoal atoPessoal)
	{

		String dataPublicacao = "";
		String dataInicVigVenc = "";
		SimpleDateFormat formador = new SimpleDateFormat("dd/MM/yyyy");

		// dates are rearranged to yyyyMMdd so they can be compared as numbers
		if (atoPessoal != null)
		{
			if (atoPessoal.getDataPublicacao() != null)
			{
				dataPublicacao = formador.format(atoPessoal.getDataPublicacao());
				// Substrings (6,10), (3,5) and (0,2) pick year, month and day: 05/03/2007 becomes
				// 20070305.
				dataPublicacao = dataPublicacao.substring(6, 10) + dataPublicacao.substring(3, 5) + dataPublicacao.substring(0, 2);
			}
		}

		if (vencimentoCargo != null)
		{
			if (vencimentoCargo.getDataInicioVigenciaVencimento() != null)
			{
				dataInicVigVenc = formador.format(vencimentoCargo.getDataInicioVigenciaVencimento());
				dataInicVigVenc = dataInicVigVenc.substring(6, 10) + dataInicVigVenc.substring(3, 5) + dataInicVigVenc.substring(0, 2);
			}
		}

		// With year first, numeric order equals date order, and yyyyMMdd values stay well below
		// Integer.MAX_VALUE. Example: publication 20070305 <= start 20070401 gives true.
		if (Integer.parseInt(dataPublicacao) <= Integer.parseInt(dataInicVigVenc))
		{
			return true;
		}
		else
		{
			return false;
		}
	}


	/**
	 * Same 1303 wrapping as the other list methods, but there is no finally block here, so the
	 * Hibernate session is not closed by this call.
	 */
	public List getFalecimentoPorCompetencia(long competencia) throws SfingeApplicationException, SfingeHibernateException
	{
		try
		{
			return getInstanceFalecimentoDAO().getLstFalecimentoPorCompetencia(competencia, super.getIdentificadorUnidadeGestora());
		}
		catch (SfingeApplicationException e)
		{
			throw new SfingeApplicationException(1303L, e);
		}
	}

	public CompetenciaBO getInstanceCompetenciaBO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceCompetenciaBO == null)
		{
			instanceCompetenciaBO = new CompetenciaBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
		}
		return instanceCompetenciaBO;
	}

	/**
	 * Returns a FalecimentoDAO distinct from getInstanceFalecimentoDAO's, though both are built on
	 * the same session ID.
	 */
	public FalecimentoDAO getInstanceDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (falecimentoDAO == null)
		{
			falecimentoDAO = new FalecimentoDAO(super.getSessionID());
		}
		return falecimentoDAO;
	}

	public TempoServicoDAO getInstanceTempoServicoDAO() throws SfingeApplicationException, SfingeHibernateException
	{
		if (instanceTempoServicoDAO == null)
		{
			instanceTempoServicoDAO = new TempoServicoDAO(super.getSessionID());
		}
		return instanceTempoServicoDAO;
	}

	/**
	 * Validation that appends to lstErro instead of throwing. It finds the PensaoMorte by the
	 * falecimento's identifier, then the tempo-de-serviço list for that pension's ato. An empty
	 * list adds error 51246 with the death-certificate number and the servant's name. Any
	 * exception, including a missing pension that leaves pensaoMorte null, adds 51247 instead.
	 */
	public void verificaExistenciaTempoServicoNoFalecimento(Object bean, List lstErro)
	{
		Falecimento falecimento = (Falecimento) bean;
		Servidor servidor = null;
		List listaTempoServico = new ArrayList();
		PensaoMorte pensaoMorte = null;

		try
		{
			pensaoMorte = this.getInstancePensaoMorteBO().getChaveUnica(falecimento.getIdentificador());
			listaTempoServico = this.getInstanceTempoServicoBO().getListaTempoServico(pensaoMorte.getAtoPessoal().getIdentificador());

			if (listaTempoServico.size() == 0)
			{
				servidor = this.getInstanceServidorDAO().getServidorPorId(falecimento.getAtoPessoal().getServidor().getIdentificador(), super.getIdentificadorUnidadeGestora());

				lstErro.add(new SfingeBusinessException(51246L, new String[] { String.valueOf(falecimento.getNumeroCertidaoObito()),
						servidor.getNomeServidor() }, 1));

			}
		}
		catch (Exception e)
		{
			lstErro.add(new SfingeBusinessException(51247L, 1));
		}

	}

	/**
	 * Both verificarRegraNegocioRem overloads have empty bodies, so calling them adds nothing to
	 * lstErro.
	 */
	public void verificarRegraNegocioRem(Object bean, List lstErro)
	{
	}

	/**
	 * Always answers false; the meaning of the answer is defined by the superclass's callers.
	 */
	public boolean verificarRegraIndividual()
	{
		return false;
	}

	public void verificarRegraNegocioRem(List lstErro)
	{
	}

	/**
	 * Runs only for records whose indicativoSituacaoAtivo is true. It checks that the
	 * vencimentoCargo's grupo, referência and nível combination exists for the ato's cargo, and
	 * adds error 3404 when the lookup returns no rows. Application and Hibernate exceptions from
	 * the lookup are only printed, so they add no error.
	 */
	public void verificarRegraImportacao(Object bean, List lstErro)
	{
		if (((Falecimento) bean).getIndicativoSituacaoAtivo())
		{
			try
			{
				Cargo cargo = ((Falecimento) bean).getAtoPessoal().getCargo();
				VencimentoCargo vencimentoCargo = ((Falecimento) bean).getAtoPessoal().getVencimentoCargo();
				List list = null;

				// A fresh CargoGrupoReferenciaNivelBO is built on every call rather than cached
				// like the other collaborators.
				CargoGrupoReferenciaNivelBO nivelBO = new CargoGrupoReferenciaNivelBO(super.getSessionID(), super.getIdentificadorUnidadeGestora());
				list = nivelBO.getListCargoGrupoReferenciaNivelPorUnique(vencimentoCargo.getCodigoGrupo(), vencimentoCargo.getCodigoReferencia(), vencimentoCargo.getCodigoNivel(), cargo.getId());

				if (list.size() == 0)
					lstErro.add(new SfingeBusinessException(3404L));
			}
			catch (SfingeApplicationException e)
			{
				e.printStackTrace();
			}
			catch (SfingeHibernateException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Repeats incluirFalecimento's insert sequence (ato, shared id, reloaded servidor, unit,
	 * falecimento) without the unique-key pre-check. It neither commits, rolls back nor closes the
	 * session. A unique-constraint error recognised by SfingeBusinessDAO.isUniqueError becomes
	 * business exception 3403. An obj that is not a Falecimento raises ClassCastException, which
	 * becomes 1312.
	 */
	public void insereImportacao(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeBusinessException
	{

		try
		{
			Servidor servidor;
			Falecimento falecimento = (Falecimento) obj;
			AtoPessoal atoPessoal = falecimento.getAtoPessoal();
			atoPessoal = getInstanceAtoPessoalDAO().incluirAtoPessoal(atoPessoal, super.getIdentificadorUnidadeGestora());
			falecimento.setId(atoPessoal.getId());
			servidor = getInstanceServidorDAO().getServidorPorId(atoPessoal.getServidor().getId(), super.getIdentificadorUnidadeGestora());
			atoPessoal.setServidor(servidor);
			falecimento.setAtoPessoal(atoPessoal);
			falecimento.setIdentificadorUnidadeGestora(super.getIdentificadorUnidadeGestora());
			falecimento = getInstanceFalecimentoDAO().incluirFalecimento(falecimento);

		}
		catch (SfingeApplicationException e)
		{
			if (SfingeBusinessDAO.isUniqueError(e))
			{
				throw (new SfingeBusinessException(3403L));
			}
			else
			{
				throw e;
			}
		}
		catch (ClassCastException e)
		{
			throw new SfingeBusinessException(1312L, e);
		}

	}

	/**
	 * Delegates the duplicate test for the falecimento's ato to a JDBC query in AtoPessoalBO. A
	 * hit throws SfingeUniqueKeyException 3403, the same code incluirFalecimento reports for
	 * duplicates.
	 */
	public void verificarChaveUnica(Object obj) throws SfingeApplicationException, SfingeHibernateException, SfingeUniqueKeyException
	{
		boolean isDuplicado = this.getInstanceAtoPessoalBO().verificarChaveUnicaComJDBC(((Falecimento) obj).getAtoPessoal());
		if (isDuplicado)
		{
			throw new SfingeUniqueKeyException(3403L);
		}
	}

	/**
	 * The key depends on the year rule from the superclass: when is2005() holds, the lookup uses
	 * ato number and type only. When isMaiorIgual2006() holds, it also uses numeroMatricula,
	 * through the second DAO. If neither holds, null is returned.
	 */
	public Falecimento getChaveUnica(String numeroAto, long idTipoAtoPessoal, String numeroMatricula) throws SfingeApplicationException, SfingeHibernateException
	{
		Falecimento falecimento = null;
		if (super.is2005())
		{
			falecimento = this.getInstanceFalecimentoDAO().getChaveUnica(numeroAto, idTipoAtoPessoal, super.getIdentificadorUnidadeGestora());
		}
		else if (super.isMaiorIgual2006())
		{
			falecimento = this.getInstanceDAO().getChaveUnica(numeroAto, idTipoAtoPessoal, numeroMatricula, super.getIdentificadorUnidadeGestora());
		}

		return falecimento;
	}

	/**
	 * Class objects cached on first use by countRelacionamentos and used as keys in its result
	 * map.
	 */
	static Class classPensaoMorte;

	static Class classAtoPessoal;

	/**
	 * Builds a map from bean Class to the number of related records. PensaoMorte maps to
	 * ExclusaoUtil.getTamanhoLista of this falecimento's pensions. When at least one pension
	 * exists, the first pension's own counts are merged in and AtoPessoal maps to 2. Only the
	 * first pension is inspected, and with no pensions the AtoPessoal key is absent.
	 */
	public Map countRelacionamentos(Falecimento falecimento) throws SfingeApplicationException, SfingeHibernateException
	{
		Map retorno = new HashMap();
		// Starts at 1 to count the falecimento's own AtoPessoal.
		int numeroAtoPessoal = 1;
		List listaPensaoMorte = null;

		listaPensaoMorte = this.getInstancePensaoMorteDAO().getListPensaoMortePorFalecimento(falecimento.getId(), super.getIdentificadorUnidadeGestora());

		// bean classes are looked up once and cached in the static fields
		Class classePensaoMorte = classPensaoMorte;
		if (classePensaoMorte == null)
		{
			try
			{
				classePensaoMorte = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.PensaoMorte");
			}
			catch (ClassNotFoundException e)
			{
				// A missing bean class is rethrown as NoClassDefFoundError, so this method does
				// not declare ClassNotFoundException.
				throw new NoClassDefFoundError(e.getMessage());
			}
			classPensaoMorte = classePensaoMorte;
		}
		retorno.put(classePensaoMorte, ExclusaoUtil.getTamanhoLista(listaPensaoMorte));

		if (listaPensaoMorte.size() > 0)
		{
			PensaoMorte pensaoMorte = ((PensaoMorte) listaPensaoMorte.get(0));
			Map map = this.getInstancePensaoMorteBO().countRelacionamentos(pensaoMorte);
			ExclusaoUtil.addMap(retorno, map);
			// Adds the first pension's AtoPessoal, giving 2.
			numeroAtoPessoal++;
			Class classeAtoPessoal = classAtoPessoal;
			if (classeAtoPessoal == null)
			{
				try
				{
					classeAtoPessoal = Class.forName("br.gov.sc.tce.esfinge.common.application.atoPessoal.beans.AtoPessoal");
				}
				catch (ClassNotFoundException e)
				{
					throw new NoClassDefFoundError(e.getMessage());
				}
				classAtoPessoal = classeAtoPessoal;
			}
			retorno.put(classeAtoPessoal, new Integer(numeroAtoPessoal));

		}
		return retorno;
	}

}
